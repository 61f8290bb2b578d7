/*
 * Dagger scope marker: a component with the same annotation creates each binding marked with it
 * once and reuses it. Runtime retention keeps it visible through reflection.
 */
package com.ixneria.android.chat.di.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerChatService {
}
