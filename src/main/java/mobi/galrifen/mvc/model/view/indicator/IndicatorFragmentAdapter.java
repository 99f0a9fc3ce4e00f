package mobi.galrifen.mvc.model.view.indicator;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

/**
 * Gives a FixedIndicatorView its tabs and a ViewPager its pages, and keeps the two on the same
 * position.
 */
public abstract class IndicatorFragmentAdapter {

    private final FragmentManager fragmentManager;

    public IndicatorFragmentAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract int getCount();

    public abstract Fragment getItem(int position);

    public abstract View getTabView(int position, View recycledView);

    public abstract int getStartPosition();

    final View getView(int position, View recycledView) {
        return getTabView(position, recycledView);
    }

    /**
     * A tab tap selects its page, a page swipe selects its tab; both start on getStartPosition().
     * The pager needs an id: its pages are tagged with it.
     */
    public final void bind(final FixedIndicatorView indicator, final ViewPager pager) {
        pager.setAdapter(new FragmentPages());
        indicator.setAdapter(this);
        indicator.setOnTabSelectedListener(new FixedIndicatorView.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                pager.setCurrentItem(position);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setCurrentItem(position);
            }
        });
        pager.setCurrentItem(getStartPosition(), false);
        indicator.setCurrentItem(getStartPosition());
    }

    /**
     * The pages: each fragment is added once, under a tag of the pager's id and its position, and
     * detached rather than removed when the pager lets it go.
     */
    private final class FragmentPages extends PagerAdapter {

        private FragmentTransaction transaction;

        @Override
        public int getCount() {
            return IndicatorFragmentAdapter.this.getCount();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (transaction == null) {
                transaction = fragmentManager.beginTransaction();
            }
            String tag = "page:" + container.getId() + ":" + position;
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            if (fragment != null) {
                transaction.attach(fragment);
            } else {
                fragment = getItem(position);
                transaction.add(container.getId(), fragment, tag);
            }
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (transaction == null) {
                transaction = fragmentManager.beginTransaction();
            }
            transaction.detach((Fragment) object);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            if (transaction != null) {
                transaction.commitNowAllowingStateLoss();
                transaction = null;
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return ((Fragment) object).getView() == view;
        }
    }
}
