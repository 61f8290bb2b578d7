/*
 * Tells Dagger which Android class to build for each system-level interface the app injects, plus
 * a Serializer. Four bindings carry the PerApplication scope, so Dagger keeps a single instance of
 * each per component of that scope; the other four have no scope and produce a new object on every
 * injection. Every binding that takes a Context depends on a Context binding being present in the
 * same graph, and the keychain binding also depends on the Serializer bound here.
 */
package com.ixneria.android.common.di.modules;

import android.content.Context;

import com.ixneria.android.common.di.scopes.PerApplication;
import com.ixneria.android.common.utils.Serializer;
import com.ixneria.android.core.interactors.common.managers.system.ClipboardManager;
import com.ixneria.android.core.interactors.common.managers.system.FileSystemManager;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.LocationProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.managers.system.AndroidClipboardManager;
import com.ixneria.android.managers.system.AndroidFileSystemManager;
import com.ixneria.android.managers.system.AndroidKeychainProvider;
import com.ixneria.android.managers.system.AndroidLocationProvider;
import com.ixneria.android.managers.system.AndroidThreadManager;
import com.ixneria.android.ui.common.utils.AndroidPackageManager;
import com.ixneria.android.ui.common.utils.AndroidResourceManager;
import com.ixneria.android.ui.common.utils.PackageManager;
import com.ixneria.android.ui.common.utils.ResourceManager;

import dagger.Provides;

@dagger.Module
public class SystemModule {

    @PerApplication
    @Provides
    public LocationProvider provideLocationProvider() {
        return new AndroidLocationProvider();
    }

    @PerApplication
    @Provides
    public Serializer provideSerializer() {
        return new Serializer();
    }

    @PerApplication
    @Provides
    public KeychainProvider provideKeychainProvider(Context context, Serializer serializer) {
        return new AndroidKeychainProvider(context, serializer);
    }

    @PerApplication
    @Provides
    public ThreadManager provideThreadManager() {
        return new AndroidThreadManager();
    }

    /**
     * Unscoped: each injection creates a new AndroidFileSystemManager around the given Context,
     * and the three bindings below behave the same way for their own types.
     */
    @Provides
    public FileSystemManager provideFileSystemManager(Context context) {
        return new AndroidFileSystemManager(context);
    }

    @Provides
    public ResourceManager provideResourceManager(Context context) {
        return new AndroidResourceManager(context);
    }

    @Provides
    public PackageManager providePackageManager(Context context) {
        return new AndroidPackageManager(context);
    }

    @Provides
    public ClipboardManager provideClipboardManager(Context context) {
        return new AndroidClipboardManager(context);
    }
}
