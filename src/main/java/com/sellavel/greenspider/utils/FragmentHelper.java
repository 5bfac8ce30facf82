/*
 * Swaps Fragments from a list into a container by index, in two modes. replaceFragment removes
 * what is in the container and adds the chosen Fragment. switchFragment keeps every added
 * Fragment, showing the chosen one and hiding the rest. Both commit with commitAllowingStateLoss,
 * so the change is applied later and is allowed after state has been saved.
 */
package com.sellavel.greenspider.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

/**
 * Fragment 切换（动画资源传 0 表示无动画）
 */
public class FragmentHelper {
    /**
     * 用第 index 个 Fragment 替换容器里的内容
     */
    public static void replaceFragment(FragmentManager manager, int index, List<? extends Fragment> fragments,
                                       int containerId, int enterAnim, int exitAnim) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.setCustomAnimations(enterAnim, exitAnim);
        // An index out of range throws from the list before anything is committed.
        ft.replace(containerId, fragments.get(index));
        ft.commitAllowingStateLoss();
    }

    /**
     * 显示第 index 个 Fragment（未添加则添加），隐藏其余
     */
    public static void switchFragment(FragmentManager manager, int index, List<? extends Fragment> fragments,
                                      int containerId, int enterAnim, int exitAnim) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.setCustomAnimations(enterAnim, exitAnim);
        for (int i = 0; i < fragments.size(); i++) {
            Fragment f = fragments.get(i);
            if (i == index) {
                // A Fragment is added only the first time it is chosen, so pages never chosen are
                // never attached.
                if (f.isAdded()) {
                    ft.show(f);
                } else {
                    ft.add(containerId, f);
                }
            } else if (f.isAdded()) {
                ft.hide(f);
            }
        }
        // Permits the commit after onSaveInstanceState; the change may then be lost if state is
        // restored.
        ft.commitAllowingStateLoss();
    }
}
