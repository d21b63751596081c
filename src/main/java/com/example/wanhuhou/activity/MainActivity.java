/*
 * Hosts three fragments in one container and switches among them from a radio group. Each switch
 * hides the current fragment and then either shows the chosen one or adds it. The transaction is
 * committed at once, so the next switch sees the added state.
 */
package com.example.wanhuhou.activity;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.example.wanhuhou.R;
import com.example.wanhuhou.fragment.HSFragment;
import com.example.wanhuhou.fragment.HomeFragment;
import com.example.wanhuhou.fragment.JZFragment;

/**
 * The main screen: home, recovery orders and housekeeping orders as three tabs. A tab's fragment
 * is added the first time it is chosen, then shown and hidden.
 */
public class MainActivity extends FragmentActivity {
    /**
     * Created once with the activity. Index 0 is home, 1 recovery and 2 housekeeping, matching the
     * switch below.
     */
    private final Fragment[] fragments = {new HomeFragment(), new HSFragment(), new JZFragment()};
    /**
     * The fragment now visible; null until the first tab is checked, so the first switch hides
     * nothing.
     */
    private Fragment current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RadioGroup rg_tab = findViewById(R.id.rg_tab);
        rg_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_hs:
                        show(fragments[1]);
                        break;
                    case R.id.rb_jz:
                        show(fragments[2]);
                        break;
                    // Any id other than the two order tabs, rb_home included, shows the home
                    // fragment.
                    default:
                        show(fragments[0]);
                        break;
                }
            }
        });
        // Selects the home tab at start. When this changes the selection, the listener adds the
        // home fragment as the first one.
        rg_tab.check(R.id.rb_home);
    }

    private void show(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        // isAdded tells a fragment shown before, which was only hidden, from one chosen for the
        // first time.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_content, fragment);
        }
        // commitNow runs the transaction before it returns, so isAdded is already true for a
        // switch that follows at once.
        transaction.commitNow();
        current = fragment;
    }
}
