package com.ixneria.android.core.interactors.common.managers.system;

public interface LocationProvider {
    String getRegion();
    String getLanguage();
}
