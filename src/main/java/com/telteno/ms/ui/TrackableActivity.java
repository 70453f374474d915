/*
 * Base activity that starts the analytics tracker on every resume. After creation it replaces the
 * action bar with an inflated custom view, but only when the theme's action bar style is one
 * specific style resource; if the theme also sets a boolean attribute to true, the activity title
 * is shown inside that view. In that case the home button is enabled, and pressing it finishes the
 * activity instead of navigating to a declared parent.
 */
package com.telteno.ms.ui;

import android.app.ActionBar;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.core.AnalyticsTracker;
import app.core.Lookup;
import app.core.ParameterSource;
import app.core.ServiceLocator2;

@Deprecated
public abstract class TrackableActivity extends FragmentActivity
{
	@Override
	public void onResume()
	{
		super.onResume();
		// The tracker is looked up on every resume with no key and no parameters, then started;
		// super.onResume runs first.
		ServiceLocator2.get(AnalyticsTracker.class, (Lookup.Key) null, (ParameterSource) null).start();
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	@Override
	protected void onPostCreate(Bundle baseStateBundle) {
		super.onPostCreate(baseStateBundle);

		//change to custom layout
		TypedValue actionBarStyleType = new TypedValue();
		// The check below needs the type to still be a reference, so data then holds the resource
		// id of the style that the theme names.
		boolean resolvedActionBarStyle = getTheme().resolveAttribute(android.R.attr.actionBarStyle, actionBarStyleType, true);
		TypedValue useCustomBackButtonType = new TypedValue();
		// A second theme attribute is read as a boolean; if it is unresolved or not a boolean, it
		// counts as false.
		boolean resolvedUseCustomBackButton = getTheme().resolveAttribute(2130968889, useCustomBackButtonType, true);
		// Only an exact match on this style resource gets the custom view; any other theme leaves
		// the stock action bar untouched.
		if(resolvedActionBarStyle && actionBarStyleType.type == TypedValue.TYPE_REFERENCE && actionBarStyleType.data == 2131952314) {
			boolean useCustomBackButton = resolvedUseCustomBackButton && useCustomBackButtonType.type == TypedValue.TYPE_INT_BOOLEAN && useCustomBackButtonType.data != 0;

			android.app.ActionBar actionBar = getActionBar();
			// getActionBar returns null for themes without an action bar, and then nothing is
			// changed.
			if(actionBar != null)
			{
				final LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// The view is inflated with no parent, so its layout comes only from the
				// ActionBar.LayoutParams given to setCustomView below.
				final View customActionBarView = inflater.inflate(2131493103, null );

				if (useCustomBackButton) {
					// show the activity title inside the custom view
					final TextView textView = customActionBarView.findViewById(2131296427);
					// The title view is made visible only on this path; otherwise it keeps
					// whatever visibility the inflated layout gives it.
					textView.setVisibility(View.VISIBLE);
					CharSequence label = getTitle();
					textView.setText(label);
				}

				// The view wraps its content both ways and sits vertically centred at the left of
				// the bar.
				actionBar.setCustomView(customActionBarView,
						new ActionBar.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.LEFT));
				// With home-as-up enabled, the home icon sends android.R.id.home, which
				// onOptionsItemSelected turns into finish().
				actionBar.setDisplayHomeAsUpEnabled(true);
				actionBar.setDisplayShowHomeEnabled(true);
				actionBar.setHomeButtonEnabled(true);
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home finishes this activity, so the user returns to whatever lies below it in the task;
		// every other item goes to the framework.
		if(item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		else {
			return super.onOptionsItemSelected(item);
		}
	}
}
