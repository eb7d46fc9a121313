package app.device;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.android.unity.R;

public class MaskOverlay {
  @SuppressLint("StaticFieldLeak")
  private static MaskOverlay instance = new MaskOverlay();
  private View maskView;

  public static MaskOverlay getInstance() {
    return instance;
  }

  public void attach(Activity activity, ViewGroup decorView) {
    maskView = createMaskView(activity);
    if (decorView instanceof FrameLayout) {
      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
              FrameLayout.LayoutParams.MATCH_PARENT,
              FrameLayout.LayoutParams.MATCH_PARENT,
              Gravity.CENTER);

      decorView.addView(maskView, layoutParams);
    } else if (decorView instanceof RelativeLayout) {
      RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.MATCH_PARENT);

      layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      decorView.addView(maskView, layoutParams);
    } else {
      decorView.addView(maskView);
    }
  }

  private View createMaskView(Activity activity) {
    RelativeLayout root = new RelativeLayout(activity);
    root.setLayoutParams(new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT));
    root.setBackgroundResource(R.drawable.launcher_mask);
    return root;
  }

  public void dismiss() {
    if (maskView == null || maskView.getParent() == null)
      return;

    final View fading = maskView;
    maskView.animate().alpha(0.0f).setDuration(500).setListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animator) {
      }

      @Override
      public void onAnimationEnd(Animator animator) {
        if (fading.getParent() != null) {
          ((ViewGroup) fading.getParent()).removeView(fading);
        }
      }

      @Override
      public void onAnimationCancel(Animator animator) {
      }

      @Override
      public void onAnimationRepeat(Animator animator) {
      }
    }).start();
  }
}
