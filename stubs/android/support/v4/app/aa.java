package android.support.v4.app;

/**
 * Stand-in for the support library's fragment pager adapter (obfuscated name): the pages of a
 * ViewPager, as fragments of the fragment manager it is given.
 */
public abstract class aa {
	public final t fragmentManager;

	public aa(t fragmentManager) {
		this.fragmentManager = fragmentManager;
	}

	/** The fragment of the page at this index. */
	public abstract Fragment getItem(int index);

	/** How many pages there are. */
	public abstract int getCount();

	/** The title of the page at this index. */
	public CharSequence getPageTitle(int position) {
		return null;
	}
}
