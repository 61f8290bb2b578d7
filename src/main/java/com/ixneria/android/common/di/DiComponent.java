/*
 * Empty interface giving components like BannerViewComponent a shared type.
 */
package com.ixneria.android.common.di;

public interface DiComponent {}
