/*
 * Keeps a TabsFragment's pager in step with its tab strip. Selecting a tab moves the pager to that
 * tab's position; unselect and reselect events do nothing.
 */
package app.ads.binding;

import com.google.android.material.tabs.TabLayout;

public class TabSelectListener implements TabLayout.OnTabSelectedListener {

        public final TabsFragment tabFragment;

        public TabSelectListener(TabsFragment tabFragment) {
            this.tabFragment = tabFragment;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            tabFragment.viewPager.setCurrentItem(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }
