/*
 * Adds three navigation actions to an action bar: the latest list, the reward categories and the
 * about screen. initActionBar stores the bar in a static field, picks each icon and has addAction
 * insert the action at its index.
 */
package process.com.maxis.rewards.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.markupartist.android.widget.ActionBar;

import process.com.maxis.rewards.AboutActivity;
import process.com.maxis.rewards.CategoryList;
import process.com.maxis.rewards.LatestListActivity;
import process.com.maxis.rewards.R;

public class ActionBarInitialazer 
{
	/**
	 * These values are both the insertion positions in the bar and the values compared against
	 * focuses.
	 */
	public static final int INDEX_LATEST = 0;
	public static final int INDEX_REWARDS = 1;
	public static final int INDEX_ABOUT = 2;
	/**
	 * Element 0 is the pressed icon and element 1 the normal one.
	 */
	private static int[] latestDrwble = new int[] {R.drawable.latest_presed, R.drawable.latest};
	
	private static int[] rwrdsDrwble = new int[] {R.drawable.rewards_presed, R.drawable.rewards};
	
	private static int[] aboutDrwble = new int[] {R.drawable.about_presed, R.drawable.about};
	
	
	private static ActionBar bar;
	
	public static final void initActionBar(ActionBar action, Context ctx, int focuses)
	{
		bar = action;
		// A null bar adds nothing.
		if(null != bar)
		{
			addAction(ctx, LatestListActivity.class, getStateDrawable(latestDrwble, focuses, INDEX_LATEST), INDEX_LATEST);
			addAction(ctx, CategoryList.class, getStateDrawable(rwrdsDrwble, focuses, INDEX_REWARDS),INDEX_REWARDS);
			addAction(ctx, AboutActivity.class, getStateDrawable(aboutDrwble, focuses, INDEX_ABOUT), INDEX_ABOUT);
		}
		// The bar is held only while its actions are added, so it keeps no screen alive.
		bar = null;
	}
	
	/**
	 * With focus 1, rewards gets rewards_presed and the others get plain icons; a focus outside 0
	 * to 2 leaves all three plain.
	 */
	private static int getStateDrawable(int[] drawable, int focus, int currIndex)
	{
		int resDrawable;
		if (focus == currIndex) {
			resDrawable = drawable[0];
		} else {
			resDrawable = drawable[1];
		}
		return resDrawable;
	}
	
	private static final void addAction(Context ctx,Class<? extends Activity> cls, int drawable, int index )
	{
		Intent intent = new Intent(ctx,cls);
		// CLEAR_TOP closes activities above an existing instance of the target instead of stacking
		// another.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ActionBar.Action action = new ActionBar.IntentAction(ctx, intent , drawable);
		// Uses the static bar, which is set only while initActionBar runs.
		bar.addAction(action, index);
	}

}
