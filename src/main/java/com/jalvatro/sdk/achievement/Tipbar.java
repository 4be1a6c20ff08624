/*
 * A dismissible bar view that shows one message inside a parent layout and slides in from the
 * bottom or top edge. Fluent setters configure it before show, which inflates the template into
 * the bar, builds layout params for the parent's type and attaches it. With animation on, the end
 * of the slide-in starts the auto-dismiss timer; otherwise the timer starts at once. dismiss, from
 * a tap or the timer, slides the bar out and then detaches it.
 */
package com.jalvatro.sdk.achievement;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvatro.sdk.R;

public class Tipbar extends LinearLayout
{
	private Activity activity;
	private CharSequence text;
	/**
	 * Milliseconds the bar stays up after it settles, before it dismisses itself.
	 */
	private long duration = 4000L;
	private int backgroundColor = Color.argb(255, 99, 149, 204);
	private int textSize = 18;
	private int textColor = Color.WHITE;
	/**
	 * Gravity.TOP places the bar at the top; the slide animations and RelativeLayout parents treat
	 * any other value as the bottom.
	 */
	private int position = Gravity.BOTTOM;
	private boolean showing = false;
	private boolean dismissing = false;
	private boolean animated = true;

	private Tipbar(Context context)
	{
		super(context);
	}

	public boolean isShowing()
	{
		return this.showing;
	}


	public boolean isDimissing()
	{
		return this.dismissing;
	}


	/**
	 * The dismissing flag makes a tap and the timer together run the exit only once.
	 */
	public void dismiss()
	{
		if (!this.dismissing)
		{
			this.dismissing = true;
			if (this.animated)
			{
				runAnimation(new SlideOut());
			}
			else
			{
				removeFromParent();
			}
		}
	}

	private void runAnimation(final AnimationAction action)
	{
		// Y offsets are multiples of the bar's own height: with start 1.0 and end 0, a 120 px bar
		// moves over 300 ms from 120 px below its resting place up to it.
		Animation animation = new TranslateAnimation(
			Animation.RELATIVE_TO_SELF, 0.0F,
			Animation.RELATIVE_TO_SELF, 0.0F,
			Animation.RELATIVE_TO_SELF, action.getStartY(),
			Animation.RELATIVE_TO_SELF, action.getEndY());
		animation.setDuration(300L);
		animation.setInterpolator(new DecelerateInterpolator(1.5F));
		animation.setAnimationListener(new Animation.AnimationListener()
		{
			public void onAnimationStart(Animation animation1) {}

			public void onAnimationEnd(Animation animation1)
			{
				action.perform();
			}

			public void onAnimationRepeat(Animation animation1) {}
		});
		startAnimation(animation);
	}

	private void removeFromParent()
	{
		// Clears any running animation before the view leaves its parent, and drops the Activity
		// reference so the bar no longer holds it once it is gone.
		clearAnimation();
		ViewGroup view = (ViewGroup)getParent();
		if (view != null)
		{
			view.removeView(this);
		}
		this.showing = false;
		this.activity = null;
	}

	public Tipbar textSize(int textSize)
	{
		this.textSize = textSize;
		return this;
	}

	public Tipbar position(int position)
	{
		this.position = position;
		return this;
	}

	public Tipbar animation(boolean animated)
	{
		this.animated = animated;
		return this;
	}

	public Tipbar text(CharSequence text)
	{
		this.text = text;
		return this;
	}

	public Tipbar backgroundColor(int backgroundColor)
	{
		this.backgroundColor = backgroundColor;
		return this;
	}

	public Tipbar textColor(int textColor)
	{
		this.textColor = textColor;
		return this;
	}

	public Tipbar duration(long duration)
	{
		this.duration = duration;
		return this;
	}

	public static Tipbar with(Context context)
	{
		return new Tipbar(context);
	}

	public void show(ViewGroup viewgroup)
	{
		Context context = viewgroup.getContext();
		android.view.ViewGroup.MarginLayoutParams marginlayoutparams = buildLayout(context, null, viewgroup);
		attach(null, marginlayoutparams, viewgroup);
	}

	public void show(Activity activity)
	{
		ViewGroup viewgroup = (ViewGroup)activity.findViewById(android.R.id.content);
		android.view.ViewGroup.MarginLayoutParams marginlayoutparams = buildLayout(activity, activity, viewgroup);
		attach(activity, marginlayoutparams, viewgroup);
	}

	private void scheduleAutoDismiss()
	{
		// Runs dismiss on the view's thread after duration milliseconds.
		postDelayed(new Runnable()
		{
			public void run()
			{
				dismiss();
			}
		}, this.duration);
	}

	private void attach(Activity activity, android.view.ViewGroup.MarginLayoutParams marginlayoutparams, ViewGroup view)
	{
		// Removing first lets the same bar be shown again in this parent without an
		// already-has-parent error.
		view.removeView(this);
		view.addView(this, marginlayoutparams);
		bringToFront();
		// Before KitKat, bringToFront does not relayout the parent by itself, so the parent is
		// asked to relayout and redraw.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
		{
			view.requestLayout();
			view.invalidate();
		}
		this.showing = true;
		this.activity = activity;
		if (this.animated)
		{
			runAnimation(new SlideIn());
		}
		else
		{
			scheduleAutoDismiss();
		}
	}

	/**
	 * Builds params of the parent's own type with width i and height j. FrameLayout and
	 * LinearLayout take position as gravity. RelativeLayout aligns to the top for Gravity.TOP and
	 * to the bottom otherwise. Any other parent type throws.
	 */
	private android.view.ViewGroup.MarginLayoutParams createLayoutParams(ViewGroup viewgroup, int i, int j)
	{
		android.view.ViewGroup.MarginLayoutParams marginlayoutparams;
		if (viewgroup instanceof FrameLayout)
		{
			FrameLayout.LayoutParams layoutparams3 = new FrameLayout.LayoutParams(i, j);
			marginlayoutparams = layoutparams3;
			layoutparams3.gravity = this.position;
		}
		else if (viewgroup instanceof RelativeLayout)
		{
			RelativeLayout.LayoutParams layoutparams2 = new RelativeLayout.LayoutParams(i, j);
			marginlayoutparams = layoutparams2;
			if (this.position == Gravity.TOP)
			{
				layoutparams2.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
			}
			else
			{
				layoutparams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
			}
		}
		else if (viewgroup instanceof LinearLayout)
		{
			LinearLayout.LayoutParams layoutparams1 = new LinearLayout.LayoutParams(i, j);
			marginlayoutparams = layoutparams1;
			layoutparams1.gravity = this.position;
		}
		else
		{
			throw new IllegalStateException("Requires FrameLayout or RelativeLayout for the parent of tooltipbar");
		}
		return marginlayoutparams;
	}

	private android.view.ViewGroup.MarginLayoutParams buildLayout(Context context, Activity activity, ViewGroup view)
	{
		// inflate with attachToRoot true returns the root, so this is the bar itself and the color
		// and click listener apply to it.
		LinearLayout linearlayout = 
			(LinearLayout)LayoutInflater.from(context).inflate(R.layout.tooltipbar_template, this, true);
		linearlayout.setBackgroundColor(this.backgroundColor);
		linearlayout.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				dismiss();
			}
		});
		TextView textview = (TextView)linearlayout.findViewById(R.id.tooltipbar__text);
		textview.setText(this.text);
		textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.textSize);
		textview.setTextColor(this.textColor);
		textview.setMaxLines(10);
		setClickable(true);
		return createLayoutParams(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	abstract class AnimationAction
	{
		abstract float getStartY();

		abstract float getEndY();

		abstract void perform();
	}

	class SlideIn extends AnimationAction
	{
		@Override
		float getStartY()
		{
			// Starts one height above for TOP and one height below otherwise, so the bar enters
			// from its own edge.
			return position != Gravity.TOP? 1.0F: -1F;
		}

		@Override
		float getEndY()
		{
			return 0.0F;
		}

		@Override
		public void perform()
		{
			scheduleAutoDismiss();
		}
	}

	class SlideOut extends AnimationAction
	{
		@Override
		float getStartY()
		{
			return 0.0F;
		}

		@Override
		float getEndY()
		{
			// Mirror of SlideIn: the bar leaves toward the edge it came from.
			return position != Gravity.TOP? 1.0F: -1F;
		}

		@Override
		public void perform()
		{
			removeFromParent();
		}
	}
}
