/*
 * Declares the hook ApiParser calls with the raw JSON and the parsed entity.
 */
package com.ixneria.android.core.model.parsers;

import com.ixneria.android.core.model.entities.Entity;

public interface Parser {

    public void postParseProcess (String jsonElement, Entity entity);

}
