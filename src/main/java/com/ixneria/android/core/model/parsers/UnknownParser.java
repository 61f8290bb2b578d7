/*
 * Post-parse hook that does nothing, leaving the parsed entity unchanged.
 */
package com.ixneria.android.core.model.parsers;

import com.ixneria.android.core.model.entities.Entity;

public class UnknownParser implements Parser {


    @Override
    public void postParseProcess(String jsonElement, Entity entity) {

    }
}
