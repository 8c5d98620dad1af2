/*
 * Gives every list item the same margins: horizontalSpacing on left and right, verticalSpacing on
 * top and bottom. The activity argument is not stored.
 */
package app.fakepassword;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvizo.business.setting.password.FakePasswordActivity;

public class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int horizontalSpacing;
    public final int verticalSpacing;

    public SpacingDecoration(FakePasswordActivity activity, int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbouring items each add their own offset, so the gap doubles: a verticalSpacing of 8
        // gives 16 between rows.
        outRect.set(horizontalSpacing, verticalSpacing, horizontalSpacing, verticalSpacing);
    }
}
