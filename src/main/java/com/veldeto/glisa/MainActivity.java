package com.veldeto.glisa;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;

/**
 * The launcher: the sound tabs in a pager, each titled in the strip on top. The pager's adapter
 * tells a tab through setUserVisibleHint when it stops being the page on screen, and the tab then
 * stops its sound.
 */
public class MainActivity extends FragmentActivity {

    /**
     * Tab titles, in the order of the pages in getItem.
     */
    static final int[] TITLES = {R.string.tab1, R.string.tab2, R.string.tab4, R.string.tab6};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                case 0:
                    return new Tab1();
                case 1:
                    return new Tab2();
                case 2:
                    return new Tab4();
                default:
                    return new Tab6();
                }
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(TITLES[position]);
            }
        });
    }

    /**
     * One item, which opens the settings screen through its intent.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(R.string.settings).setIntent(new Intent(this, SettingsActivity.class));
        return super.onCreateOptionsMenu(menu);
    }
}
