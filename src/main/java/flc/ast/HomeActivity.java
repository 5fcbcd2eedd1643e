/*
 * Builds the main screen from the home layout with three tabs. onCreate adds the three tab
 * fragments hidden into one container and inflates a label per fragment into the tab bar, then
 * shows the first tab. showTab records the shown index in current, so tapping the label of the tab
 * already shown does nothing.
 */
package flc.ast;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.databinding.MyTablayoutBinding;
import flc.ast.fragment.Fragment2;
import flc.ast.fragment.Fragment3;
import flc.ast.fragment.HomeFragment;

/**
 * The main screen: Home, Help and Tools as three tabs. All three fragments stay added; a tap on a
 * tab label shows its fragment and hides the others.
 */
public class HomeActivity extends AppCompatActivity {

    private static final int[] TAB_TITLES = {R.string.tab_home, R.string.tab_help, R.string.tab_tools};

    private ActivityHomeBinding mDataBinding;
    private final Fragment[] fragments = new Fragment[3];
    private final MyTablayoutBinding[] tabs = new MyTablayoutBinding[3];
    /**
     * -1 means no tab is shown yet, so the first showTab(0) is not skipped by the same-index
     * check.
     */
    private int current = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_home, null, false);
        setContentView(mDataBinding.getRoot());
        fragments[0] = new HomeFragment();
        fragments[1] = new Fragment2();
        fragments[2] = new Fragment3();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // Each fragment is added and hidden in one transaction and stays added; switching tabs
            // later only changes which one is visible.
            transaction.add(R.id.fragmentContainer, fragments[i], "tab" + i).hide(fragments[i]);
            MyTablayoutBinding tab = DataBindingUtil.inflate(getLayoutInflater(), R.layout.my_tablayout, mDataBinding.tabBar, false);
            tab.tabTextView.setText(TAB_TITLES[i]);
            // Width 0 with weight 1 splits the tab bar evenly among the three labels.
            tab.getRoot().setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            // An effectively final copy of i for the click lambda, which cannot capture the
            // changing loop variable.
            int index = i;
            tab.getRoot().setOnClickListener(v -> showTab(index));
            mDataBinding.tabBar.addView(tab.getRoot());
            tabs[i] = tab;
        }
        // commitNow makes the fragments added before showTab(0) builds its own show/hide
        // transaction on them.
        transaction.commitNow();
        showTab(0);
    }

    private void showTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
            // Marks only the chosen label as selected, kept in step with the fragment being shown.
            tabs[i].tabTextView.setSelected(i == index);
        }
        transaction.commit();
        current = index;
    }
}
