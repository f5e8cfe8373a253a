package android.support.v4.view;

import android.app.FragmentTransaction;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.aa;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the support library's ViewPager. The adapter's pages are fragments added to this
 * view by its id, and one page shows at a time, with only its menu items; a row of the pages'
 * titles above them turns to a page when one is tapped.
 */
public class ViewPager extends LinearLayout {
	private final LinearLayout tabs;
	private final List<Fragment> pages = new ArrayList<Fragment>();
	private aa adapter;

	public ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		tabs = new LinearLayout(context);
		addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/** Puts the adapter's pages in, showing the first. */
	public void setAdapter(final aa adapter) {
		this.adapter = adapter;
		for (int i = 0; i < adapter.getCount(); i++) {
			final int index = i;
			pages.add(adapter.getItem(i));
			TextView tab = new TextView(getContext());
			tab.setText(adapter.getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(0, 24, 0, 24);
			tab.setOnClickListener(v -> showPage(index, true));
			tabs.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		// The fragment manager finds this view by its id once it is in the activity's window.
		post(() -> {
			FragmentTransaction transaction = adapter.fragmentManager.a().transaction;
			for (Fragment page : pages) {
				transaction.add(getId(), page);
			}
			transaction.commit();
			showPage(0, false);
		});
	}

	/** Shows the page at this index and hides the others. */
	public void showPage(int index, boolean smoothScroll) {
		FragmentTransaction transaction = adapter.fragmentManager.a().transaction;
		for (int i = 0; i < pages.size(); i++) {
			if (i == index) {
				transaction.show(pages.get(i));
			} else {
				transaction.hide(pages.get(i));
			}
			// The shown page's title is opaque, the others faded.
			tabs.getChildAt(i).setAlpha(i == index ? 1f : 0.4f);
		}
		transaction.commit();
	}
}
