package com.lorvizo.bases.widge;

import android.content.Context;
import android.util.AttributeSet;

public class SelectedLottieAnimationView extends SafeLottieAnimationView {
    public SelectedLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public void selectInstantly() {
        pauseAnimation();
        // Progress is set after pauseAnimation(), so the view ends at progress 1.
        setProgress(1.f);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            // Both branches rewind to progress 0 first, before playAnimation() or pauseAnimation() is called.
            setProgress(0);
            playAnimation();
        } else {
            setProgress(0);
            pauseAnimation();
        }
    }
}
