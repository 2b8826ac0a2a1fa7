/*
 * Keeps four tab fragments in one container: each is created the first time its tab is chosen and
 * afterwards only hidden or shown, so a tab keeps its state while another is in front. All
 * switching goes through selectTab, which also restyles every tab button, and currentIndex
 * remembers the tab in front.
 */
package cn.tormebex.brailledisplay.ui.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.ui.fragment.FragmentKrBooks;
import cn.tormebex.brailledisplay.ui.fragment.FragmentKrOfficial;
import cn.tormebex.brailledisplay.ui.fragment.FragmentKrPerson;
import cn.tormebex.brailledisplay.ui.fragment.FragmentKrTranslation;

/**
 * The main screen: four tabs (home, translation, official Q&A, me) with their buttons at the
 * bottom; it opens on the home tab. A tab asks for permissions through this screen, which hands
 * the answer on to its tabs.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Fragment tags in tab order; index i here, tabs[i] and the case of newTab for i must all name
     * the same tab.
     */
    private static final String[] TAGS = {"books", "translation", "official", "person"};

    private TextView[] tabs;
    /**
     * -1 matches no tab, so the first selectTab(0) is never skipped as a repeat.
     */
    private int currentIndex = -1;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tabs = new TextView[]{findViewById(R.id.tv_main_tab_books), findViewById(R.id.tv_main_tab_translation),
                findViewById(R.id.tv_main_tab_official), findViewById(R.id.tv_main_tab_person)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        selectTab(0);
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == view) {
                selectTab(i);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every fragment, hidden ones included, gets every result, so each tab must check
        // requestCode to pick out its own requests.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void selectTab(int index) {
        // Tapping the tab already in front does nothing, not even a transaction.
        if (index == currentIndex) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TAGS.length; i++) {
            // Looking up by tag rather than keeping a reference finds fragments the manager
            // already holds, so none is added twice.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAGS[i]);
            if (i == index) {
                if (fragment == null) {
                    transaction.add(R.id.fl_main_content, newTab(i), TAGS[i]);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
            tabs[i].setSelected(i == index);
            tabs[i].setTextColor(i == index ? 0xFFFFA842 : 0xFF999999);
            // Screen readers hear the selected tab's label with a selected marker appended; the
            // other labels are read plain.
            tabs[i].setContentDescription(tabs[i].getText() + (i == index ? "，已选中" : ""));
        }
        // commitNow applies the change before returning, so the container already shows the new
        // tab when currentIndex is updated.
        transaction.commitNow();
        currentIndex = index;
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 1:
                return new FragmentKrTranslation();
            case 2:
                return new FragmentKrOfficial();
            case 3:
                return new FragmentKrPerson();
            default:
                return new FragmentKrBooks();
        }
    }
}
