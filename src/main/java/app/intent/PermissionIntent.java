package app.intent;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One vendor permission screen (protect-app, auto-start, …): the settings intent that opens it
 * and the permission kind it grants. Handed to the permission guide pages as an extra.
 */
public class PermissionIntent implements Parcelable {

    /** Kinds, as PermissionManager asks for them. */
    public static final int TYPE_PROTECT = 1;
    public static final int TYPE_AUTO_START = 2;

    public final int type;
    public Intent targetIntent;
    /** The guide page AppGuideActivity loads first, its mode (-2: no guide manager), and the
     *  language and brand its steps are picked by; unset unless a guide sets them. */
    public String url;
    public int mode;
    public String language;
    public String brand;

    public PermissionIntent(int type, Intent targetIntent) {
        this.type = type;
        this.targetIntent = targetIntent;
    }

    protected PermissionIntent(Parcel in) {
        type = in.readInt();
        targetIntent = in.readParcelable(Intent.class.getClassLoader());
        url = in.readString();
        mode = in.readInt();
        language = in.readString();
        brand = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeParcelable(targetIntent, flags);
        dest.writeString(url);
        dest.writeInt(mode);
        dest.writeString(language);
        dest.writeString(brand);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PermissionIntent> CREATOR = new Creator<PermissionIntent>() {
        @Override
        public PermissionIntent createFromParcel(Parcel in) {
            return new PermissionIntent(in);
        }

        @Override
        public PermissionIntent[] newArray(int size) {
            return new PermissionIntent[size];
        }
    };
}
