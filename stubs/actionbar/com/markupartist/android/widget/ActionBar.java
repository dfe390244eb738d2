/*
 * Stand-in for the outside action bar widget library (com.markupartist.android.widget), which no
 * package registry serves. It is a small working replacement with only the members this app
 * calls: a horizontal bar whose actions are buttons showing a drawable, each performing its
 * action when tapped.
 */
package com.markupartist.android.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class ActionBar extends LinearLayout {

	public ActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	/**
	 * Puts a button showing the action's drawable at the given index; a tap performs the action.
	 */
	public void addAction(final Action action, int index) {
		ImageButton button = new ImageButton(getContext());
		button.setImageResource(action.getDrawable());
		button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				action.performAction(view);
			}
		});
		addView(button, index, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
	}

	public interface Action {
		int getDrawable();

		void performAction(View view);
	}

	/**
	 * Action that starts its intent.
	 */
	public static class IntentAction implements Action {
		private Context context;
		private Intent intent;
		private int drawable;

		public IntentAction(Context context, Intent intent, int drawable) {
			this.context = context;
			this.intent = intent;
			this.drawable = drawable;
		}

		@Override
		public int getDrawable() {
			return drawable;
		}

		@Override
		public void performAction(View view) {
			context.startActivity(intent);
		}
	}
}
