/*
 * Drives a push-aside drawer effect. As the navigation drawer slides, the main content view shifts
 * right by the same fraction of the drawer container's width, so the content follows the drawer's
 * edge. The content view is the public containerView field, which the constructor does not set, so
 * slides move nothing until a caller assigns it.
 */
package com.bratanex.box.listeners.onslide;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

public class NavigationMenuOnSlideListener extends ActionBarDrawerToggle {

    private DrawerLayout drawerLayout;
    /**
     * Must be assigned by the owner after construction; while it is null, onDrawerSlide has no
     * effect.
     */
    public View containerView;
    private LinearLayout drawerContainer;

    public NavigationMenuOnSlideListener(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, LinearLayout drawerContainer, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.drawerLayout = drawerLayout;
        this.drawerContainer = drawerContainer;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // DrawerLayout reports slideOffset from 0 (closed) to 1 (fully open).
        moveMainContainerWithDrawer(slideOffset);
    }

    /**
     * Gets the slideOffset from 0 to 1 and get the main container position equivalent to the slideOffset
     * @param slideOffset drawerLayout slide offset
     */
    private void moveMainContainerWithDrawer(float slideOffset) {
        if(drawerLayout != null && containerView != null) {
            // Translation is proportional to the offset: with a 300 px drawer container at offset
            // 0.5 the content moves 150 px, and at 0 it returns to its original position.
            float moveFactor = drawerContainer.getWidth() * slideOffset;
            containerView.setTranslationX(moveFactor);
        }
    }

}
