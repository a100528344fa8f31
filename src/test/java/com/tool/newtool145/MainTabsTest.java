/*
 * Checks that each bottom radio button of MainActivity moves the pager to its page with the
 * matching fragment resumed, and that the second tab's page shows its heading.
 */
package com.tool.newtool145;

import static org.junit.Assert.*;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.gyjc.dofm.R;
import com.tool.newtool145.ui.mime.main.MainActivity;
import com.tool.newtool145.ui.mime.main.fra.*;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Each radio button shows its page; the second tab's page. */
public class MainTabsTest extends AppTest {
    private MainActivity main;

    @Before
    public void openMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The page in front: the pager resumes only that one. */
    private Fragment shown() {
        // get() throws when no fragment is resumed.
        return main.getSupportFragmentManager().getFragments().stream().filter(Fragment::isResumed).findFirst().get();
    }

    @Test
    public void eachButtonShowsItsPage() {
        ViewPager2 pager = main.findViewById(R.id.main_page);
        assertTrue(shown() instanceof OneMainFragment);
        int[] buttons = {R.id.rb_two, R.id.rb_three, R.id.rb_my, R.id.rb_one};
        Class<?>[] pages = {TwoMainFragment.class, ThreeMainFragment.class, MyMainFragment.class, OneMainFragment.class};
        for (int i = 0; i < 4; i++) {
            tap(main.findViewById(buttons[i]));
            // Button i selects page (i + 1) % 4: rb_two gives 1, rb_my gives 3, and rb_one wraps
            // to 0.
            assertEquals((i + 1) % 4, pager.getCurrentItem());
            assertEquals(pages[i], shown().getClass());
        }
    }

    @Test
    public void secondTabShowsItsPage() {
        tap(main.findViewById(R.id.rb_two));
        // isShown requires the view and all of its parents to be visible.
        assertTrue(find(shown().getView(), "记录属于你们的每一天").isShown());
    }
}
