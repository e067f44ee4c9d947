// Stand-in for FlycoTabLayout: the data of one CommonTabLayout tab (title and icons).
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
