/*
 * Holds a folder name with its uploadCount and uploadingCount, both starting at zero.
 */
package app.cloud3;

public class CloudState {

    public String folderName;
    public int uploadCount = 0;

    public int uploadingCount = 0;

    @Override
    public String toString() {
        // The text is labelled CloudStateBean.
        return "CloudStateBean{" +
                "folderName='" + folderName + '\'' +
                ", uploadCount=" + uploadCount +
                ", uploadingCount=" + uploadingCount +
                '}';
    }


}
