/*
 * Lays out and drives the lock window's content view, whose binding, gestureHelper and
 * unlockCallback are assigned from outside before use. switchMode flips between a vertical layout
 * (mode 1) and a horizontal one, moving the forget-password link and fingerprint icon between body
 * and header. updateIconVisibility, setNoticeVisible, showToast and updateFingerprintIcon show
 * transient elements, and a main-looper handler undoes each one after 1500 ms. Most methods return
 * early once binding is null, which release causes. Releasing or detaching from the window also
 * clears pending handler messages.
 */
package com.lorvizo.lock.ui.lockwindow.component;

import app.appinfo.AppItem;
import app.detail.GalleryUtils;
import app.global.MainApplication;
import app.helper.AppHelper;
import app.lock.LockSettings;
import app.lockwindow.view.LockWindow;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.lock.databinding.LockNewWindowAppBinding;
import com.lorvizo.lock.databinding.LockViewPincodeBinding;
import com.talvelor.gesture.core.GestureViewManager;

import res.ResourceUtils;

import trace.CoverCache;

import lock.screen.LockLifecycle;
import lock.screen.LockScreenController;

import java.util.Map;

import ui.listener.DebouncedClickListener;

public class LinearLockContainerComponent extends LinearLayout {

  /**
   * Handler message codes; handleMessage shows what each one undoes.
   */
  private static final int MSG_SHOW_FINGERPRINT_NOTICE = 2;
  private static final int MSG_UPDATE_FINGERPRINT_ICON = 5;
  private static final int MSG_SHOW_TOAST = 100;
  /**
   * Both delays are 1500 ms: the notice auto-hide and the tint reset use the first, the toast
   * auto-hide uses the second.
   */
  private static final long MSG_FINGERPRINT_NOTICE_DELAY = 1500L;
  private static final long MSG_SHOW_FINGERPRINT_NOTICE_DELAY = 1500L;

  public LockNewWindowAppBinding binding;
  /**
   * Inflated on the first showToast and reused afterwards.
   */
  public View noticeView;
  /**
   * Inflated on the first showForgetPasswordDialog call; switchMode shows it again when it is
   * visible, so its width follows the new mode.
   */
  public View forgetPasswordView;
  /**
   * Last value given to updateIconVisibility, replayed by switchMode after a layout change.
   */
  public boolean shown;

  // 1: vertical layout, otherwise horizontal layout
  public int mode;
  // 1: PIN lock, 2: pattern in lock style 1, 0: pattern (set by LockWindow)
  public int lockMode = -1;
  public int statusCode;
  public AppItem lockConfig;

  /**
   * Bound to the main looper so delayed hides run on the UI thread; every message is ignored once
   * binding has been released.
   */
  public final Handler handler =
      new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
          if (binding == null) {
            return;
          }
          switch (msg.what) {
            case MSG_SHOW_FINGERPRINT_NOTICE:
              setNoticeVisible(false);
              break;
            case MSG_UPDATE_FINGERPRINT_ICON:
              updateFingerprintIcon(true, false);
              break;
            case MSG_SHOW_TOAST:
              showToast(false, 0);
              break;
            default:
              break;
          }
        }
      };

  public LockScreenController gestureHelper;
  public LockLifecycle unlockCallback;

  public LinearLockContainerComponent(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * In vertical mode the forget-password link sits in the body, otherwise in the header. The other
   * copy is always hidden, and the shared debounced listener is attached once per view.
   */
  public void updateIconVisibility(boolean forShow) {
    // Each call appends a trace line to the shared CoverCache buffer; without binding or
    // gestureHelper the buffer is flushed and nothing else happens.
    CoverCache cache = CoverCache.getInstance();
    cache.ensureBuffer();
    ((StringBuilder) cache.buffer).append("LockWindow fir cfpv").append(";\n");
    if (binding == null || gestureHelper == null) {
      CoverCache.getInstance().flush();
      return;
    }

    shown = forShow;
    if (mode == 1) {
      binding.forgetPassword.setVisibility(forShow ? VISIBLE : GONE);
      binding.lockRlContainerTop.headerForgetPassword.setVisibility(GONE);
      if (!binding.forgetPassword.hasOnClickListeners()) {
        binding.forgetPassword.setOnClickListener(clickListener);
      }
    } else {
      binding.forgetPassword.setVisibility(GONE);
      binding.lockRlContainerTop.headerForgetPassword.setVisibility(forShow ? VISIBLE : GONE);
      if (!binding.lockRlContainerTop.headerForgetPassword.hasOnClickListeners()) {
        binding.lockRlContainerTop.headerForgetPassword.setOnClickListener(clickListener);
      }
    }
  }

  /**
   * Debounced by 500 ms. A forget-password tap shows the toast only while the link is visible and
   * no toast hide is pending, so taps while a toast is up do nothing. Fingerprint taps start
   * verification through the LockWindow callback, and the logo close flag opens the dialog.
   */
  public final DebouncedClickListener clickListener =
      new DebouncedClickListener(500) {
        @Override
        public void onDebouncedClick(View v) {
          int viewId = v.getId();
          if (viewId == R.id.forget_password || viewId == R.id.header_forget_password) {
            if (v.getVisibility() == VISIBLE && !handler.hasMessages(MSG_SHOW_TOAST)) {
              showToast(true, R.string.forget_password_toast);
              GalleryUtils.logAction("third_unlock", "fgtpsw_toast_show");
            }
          } else if (viewId == R.id.fingerprint_icon || viewId == R.id.fingerprint_icon_left) {
            if (unlockCallback != null) {
              ((LockWindow) unlockCallback).startFingerprintVerify(true);
            }
          } else if (viewId == R.id.iv_close_lock_flag) {
            showForgetPasswordDialog(true);
          }
        }
      };

  /**
   * Returns at once when binding is null or the mode is unchanged.
   */
  public void switchMode(int toMode, boolean isUseFace) {
    if (binding == null) {
      return;
    }
    if (mode == toMode) {
      return;
    }

    // 设置PinCode View的状态
    LockViewPincodeBinding lockViewPincodeBinding = gestureHelper.pincodeBinding;
    if (lockViewPincodeBinding != null) {
      // Vertical mode pads the PIN pad's sides by gestureHelper.failCount and passes 0 to
      // setForceVariable; other modes drop the padding and pass retryCount.
      if (toMode == 1) {
        lockViewPincodeBinding.rootLayout.setPadding(gestureHelper.failCount, 0, gestureHelper.failCount, 0);
        gestureHelper.pincodeBinding.pinCodeView.setForceVariable(0);
      } else {
        lockViewPincodeBinding.rootLayout.setPadding(0, 0, 0, 0);
        gestureHelper.pincodeBinding.pinCodeView.setForceVariable(gestureHelper.retryCount);
      }
    }

    // Stored before updateIconVisibility and showForgetPasswordDialog run below, since both read
    // mode to place the link and to size the dialog.
    mode = toMode;

    // 获取目前真实展示的View，是可以转的View
    View targetView = null;
    // The pattern view is resized when the pattern lock is active and bound, otherwise the PIN
    // view; with neither bound, only the header changes.
    if (gestureHelper.isPatternLock() && gestureHelper.patternBinding != null) {
      targetView = gestureHelper.patternBinding.rootView;
    } else if (gestureHelper.pincodeBinding != null) {
      targetView = gestureHelper.pincodeBinding.rootView;
    }

    // 更新logo icon 的 可见性
    updateIconVisibility(shown);

    // 切换的时候，是否需要重置常驻浮标
    if (forgetPasswordView != null && forgetPasswordView.getVisibility() == VISIBLE) {
      showForgetPasswordDialog(true);
    }

    if (mode == 1) {
      binding.bottomAdContainer.setVisibility(VISIBLE);
      binding.lockLyContainer.setOrientation(LinearLayout.VERTICAL);
      binding.statusBarMargin.setVisibility(VISIBLE);
      binding.fingerprintIcon.setVisibility(isUseFace ? VISIBLE : GONE);
      binding.lockRlContainerTop.fingerprintIconLeft.setVisibility(GONE);

      ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.iconBottom.getLayoutParams();
      params.verticalBias = 0.06f;
      binding.iconBottom.setLayoutParams(params);

      // Weights 3 and 6 give the header a third of the height and the lock view two thirds.
      LinearLayout.LayoutParams headerLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 3f);
      binding.lockRlContainerTop.rootView.setLayoutParams(headerLayoutParams);
      if (targetView != null) {
        targetView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 6.0f));
      }
    } else {
      binding.lockLyContainer.setOrientation(HORIZONTAL);
      binding.statusBarMargin.setVisibility(GONE);
      binding.fingerprintIcon.setVisibility(GONE);
      binding.bottomAdContainer.setVisibility(GONE);
      binding.lockRlContainerTop.fingerprintIconLeft.setVisibility(isUseFace ? VISIBLE : GONE);

      // Equal weights split the width in half between the header and the lock view.
      LinearLayout.LayoutParams headerLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
      binding.lockRlContainerTop.rootView.setLayoutParams(headerLayoutParams);
      if (targetView != null) {
        targetView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
      }
      ConstraintLayout.LayoutParams logoParams = (ConstraintLayout.LayoutParams) binding.iconBottom.getLayoutParams();
      logoParams.verticalBias = 0.114f;
      binding.iconBottom.setLayoutParams(logoParams);

      ConstraintSet set = new ConstraintSet();
      set.clone(binding.lockRlContainerTop.rootLayout);
      Map<String, Long> map = LockSettings.packageTimes;
      // With the logo enabled, the fingerprint icon is pinned to the parent's end and the
      // forget-password link sits to its left. With the logo disabled, the link is pinned to the
      // parent's start and the icon follows it. Both are then aligned to the top of top_action.
      if (!LockSettings.Holder.INSTANCE.disableIconLogo) {
        set.clear(R.id.fingerprint_icon_left, ConstraintSet.START);
        set.clear(R.id.header_forget_password, ConstraintSet.START);
        set.connect(R.id.fingerprint_icon_left,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END);
        set.connect(R.id.header_forget_password,
            ConstraintSet.END,
            R.id.fingerprint_icon_left,
            ConstraintSet.START);
      } else {
        set.clear(R.id.fingerprint_icon_left, ConstraintSet.END);
        set.clear(R.id.header_forget_password, ConstraintSet.END);

        set.connect(R.id.header_forget_password,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START);
        set.connect(R.id.fingerprint_icon_left,
            ConstraintSet.START,
            R.id.header_forget_password,
            ConstraintSet.END);
      }

      set.connect(R.id.header_forget_password,
          ConstraintSet.TOP,
          R.id.top_action,
          ConstraintSet.TOP);
      set.connect(R.id.fingerprint_icon_left,
          ConstraintSet.TOP,
          R.id.top_action,
          ConstraintSet.TOP);
      set.applyTo(binding.lockRlContainerTop.rootLayout);
    }

  }

  /**
   * Cancels all pending handler work, destroys the gesture views and detaches every binding and
   * the callback from gestureHelper, then drops this view's own references; afterwards the
   * binding-guarded methods do nothing.
   */
  public void release() {
    CoverCache cache = CoverCache.getInstance();
    cache.ensureBuffer();
    ((StringBuilder) cache.buffer).append("LockWindow LLCC clearAll").append(";\n");
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
    }

    if (gestureHelper != null) {
      GestureViewManager gestureManager = gestureHelper.gestureManager;
      if (gestureManager != null) {
        gestureManager.destroyViews();
      }
      gestureHelper.binding = null;
      gestureHelper.pincodeBinding = null;
      gestureHelper.patternBinding = null;
      gestureHelper.callback = null;
    }

    noticeView = null;
    unlockCallback = null;
    binding = null;
  }

  /**
   * Shows or hides the close flag, small logo and app name together.
   */
  public final void setLogoVisible(boolean isShow) {
    if (binding == null) {
      return;
    }
    binding.ivCloseLockFlag.setVisibility(isShow ? VISIBLE : View.GONE);
    binding.smallLogoIcon.setVisibility(isShow ? VISIBLE : View.GONE);
    binding.smallAppName.setVisibility(isShow ? VISIBLE : View.GONE);
  }

  public void setNoticeVisible(boolean isShow) {
    CoverCache cache = CoverCache.getInstance();
    cache.ensureBuffer();
    ((StringBuilder) cache.buffer).append("LockWindow fir sfn").append(";\n");
    if (binding == null) {
      CoverCache.getInstance().flush();
      return;
    }
    if (isShow) {
      // The toast is hidden before the auto-hide is scheduled below, so the toast and the notice
      // are not shown together.
      showToast(false, 0);
    }

    // Unlike updateIconVisibility, only mode 2 uses the header copy of the guide; every other
    // mode, including 1, uses the body copy.
    if (mode == 2) {
      binding.fingerprintTipPopGuide.setVisibility(GONE);
      binding.lockRlContainerTop.fingerprintTipPopGuideH.setVisibility(isShow ? VISIBLE : GONE);
    } else {
      binding.fingerprintTipPopGuide.setVisibility(isShow ? VISIBLE : GONE);
      binding.lockRlContainerTop.fingerprintTipPopGuideH.setVisibility(GONE);
    }

    // Showing schedules an auto-hide after 1500 ms; hiding cancels it.
    if (isShow) {
      handler.sendEmptyMessageDelayed(MSG_SHOW_FINGERPRINT_NOTICE,
          MSG_FINGERPRINT_NOTICE_DELAY);
    } else {
      handler.removeMessages(MSG_SHOW_FINGERPRINT_NOTICE);
    }
  }

  public void showToast(boolean isShow, int srtId) {
    CoverCache.getInstance().record("LockWindow fir sohn " + " " + System.currentTimeMillis());
    if (binding == null) {
      CoverCache.getInstance().flush();
      return;
    }

    // Hides the fingerprint notice first; setNoticeVisible(false) does not call back into
    // showToast, so the two never recurse.
    if (isShow) {
      setNoticeVisible(false);
    }

    if (noticeView == null) {
      noticeView = binding.messageNotice.inflate();
    }
    // Hiding uses INVISIBLE, so the inflated notice keeps its space in the layout.
    noticeView.setVisibility(isShow ? VISIBLE : INVISIBLE);
    if (isShow) {
      TextView tv = noticeView.findViewById(R.id.notice_text);
      if (tv != null && srtId != 0) {
        // The forget-password text is a format string filled with the intruder_forget string. Any
        // other non-zero id is set as is, and id 0 keeps the current text.
        if (srtId == R.string.forget_password_toast) {
          tv.setText(
              ResourceUtils.formatString(
                  srtId, ResourceUtils.getString(R.string.intruder_forget)));
        } else {
          tv.setText(srtId);
        }
      }
      if (tv != null) {
        // Pops the text in by scaling it from 0 to 1 and fading it in together over 200 ms.
        ObjectAnimator scaleX = ObjectAnimator.ofPropertyValuesHolder(tv, PropertyValuesHolder.ofFloat("scaleX", 0, 1f),
            PropertyValuesHolder.ofFloat("scaleY", 0, 1f));
        ObjectAnimator alpha =
            ObjectAnimator.ofFloat(tv, "alpha", 0.0f, 1.0f);
        alpha.setInterpolator(new AccelerateDecelerateInterpolator());
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, alpha);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.setDuration(200);
        set.start();
      }

      // A hide that is already pending is kept, so showing again within 1500 ms does not extend
      // the toast; it still hides at the first deadline.
      if (handler.hasMessages(MSG_SHOW_TOAST)) {
        return;
      }

      handler.sendEmptyMessageDelayed(MSG_SHOW_TOAST, MSG_SHOW_FINGERPRINT_NOTICE_DELAY);
    } else {
      // Hiding the toast removes only the pending toast timer; the notice auto-hide and the
      // fingerprint tint reset stay scheduled.
      handler.removeMessages(MSG_SHOW_TOAST);
    }
  }

  /**
   * Returns when binding is null or inflation yields no view.
   */
  public void showForgetPasswordDialog(boolean isShow) {
    if (binding == null) {
      return;
    }
    if (forgetPasswordView == null) {
      forgetPasswordView = binding.notShowingIcon.inflate();
    }
    if (forgetPasswordView == null) {
      return;
    }
    if (isShow) {
      View container = forgetPasswordView.findViewById(R.id.container);
      ViewGroup.LayoutParams params = container.getLayoutParams();
      // Full width in vertical mode. Otherwise 0.562 of the longer screen side: for example, 2400
      // x 1080 pixels gives (int) 1348.8 = 1348.
      if (mode == 1) {
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
      } else {
        DisplayMetrics dm =
            MainApplication.appContext.getResources().getDisplayMetrics();
        params.width = (int) (Math.max(dm.heightPixels, dm.widthPixels) * 0.562);
      }
      container.setLayoutParams(params);

      View cancel = forgetPasswordView.findViewById(R.id.common_dialog_cancel);
      // The listeners are set again on each show. Both buttons close the dialog, and confirm also
      // disables the icon logo in memory and in stored preferences, then hides the logo.
      cancel.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          showForgetPasswordDialog(false);
        }
      });
      View confirm = forgetPasswordView.findViewById(R.id.common_dialog_confirm);
      confirm.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          Map<String, Long> map = LockSettings.packageTimes;
          LockSettings.Holder.INSTANCE.disableIconLogo = true;
          AppHelper.putBoolean("disable_icon_logo_third_lock", true);
          showForgetPasswordDialog(false);
          setLogoVisible(false);
          GalleryUtils.logAction("third_unlock", "appname_close_yes");
        }
      });
    }
    binding.rootView.setEnableBack(isShow);
    forgetPasswordView.setVisibility(isShow ? VISIBLE : GONE);
    if (isShow) {
      GalleryUtils.logAction("third_unlock", "appname_close");
    }
  }

  /**
   * Whether the logo's close flag (iv_close_lock_flag, whose tap opens showForgetPasswordDialog)
   * takes taps; off while the icon logo is disabled.
   */
  public void setIconClickable(boolean clickable) {
    if (binding == null) {
      return;
    }
    binding.ivCloseLockFlag.setClickable(clickable);
    binding.ivCloseLockFlag.setEnabled(clickable);
  }

  public LockScreenController getGestureHelper() {
    return gestureHelper;
  }

  public void updateFingerprintIcon(boolean isNormal, boolean isErr) {
    CoverCache.getInstance().record("LockWindow fir ufi " + " " + System.currentTimeMillis());
    if (binding == null) {
      CoverCache.getInstance().flush();
      return;
    }

    Drawable drawable = binding.fingerprintIcon.getDrawable();
    if (drawable == null) {
      return;
    }
    Context context = getContext();
    // The normal tint is set directly; the error tint also schedules a reset to normal after 1500
    // ms. With both flags false nothing changes.
    if (isNormal) {
      // mutate keeps the tint from reaching other drawables that share this one's constant state.
      drawable.mutate();
      androidx.core.graphics.drawable.DrawableCompat.setTint(
          drawable,
          context.getColor(R.color.c687293));
    } else if (isErr) {
      drawable.mutate();
      androidx.core.graphics.drawable.DrawableCompat.setTint(
          drawable,
          context.getColor(R.color.cF24137));
      handler.sendEmptyMessageDelayed(MSG_UPDATE_FINGERPRINT_ICON,
              MSG_FINGERPRINT_NOTICE_DELAY);
    }
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Each attach links gestureHelper again as the gesture state listener and reapplies the stored
    // view state; onDetachedFromWindow removes the link.
    if (gestureHelper != null && gestureHelper.hasWindowBinding()) {
      GestureViewManager gestureManager = gestureHelper.gestureManager;
      if (gestureManager != null) {
        gestureManager.state.listener = gestureHelper;
        gestureManager.applyViewState();
      }
    }
  }

  @Override
  public void onDetachedFromWindow() {
    // Pending hides and tint resets are dropped so they cannot touch views once off the window.
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
    }
    if (gestureHelper != null && gestureHelper.hasWindowBinding()) {
      GestureViewManager gestureManager = gestureHelper.gestureManager;
      if (gestureManager != null) {
        gestureManager.state.listener = null;
      }
    }
    super.onDetachedFromWindow();
  }

  public void setUnLockSuccessCallback(LockLifecycle callback) {
    this.unlockCallback = callback;
    // Forwarded only if gestureHelper is already set; a helper assigned later does not get this
    // callback from here.
    if (gestureHelper != null) {
      gestureHelper.callback = callback;
    }
  }
}
