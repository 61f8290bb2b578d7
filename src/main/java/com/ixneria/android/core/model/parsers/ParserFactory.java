/*
 * Picks the post-parse Parser for an entity; it always returns a new UnknownParser.
 */
package com.ixneria.android.core.model.parsers;

import com.ixneria.android.core.model.entities.Entity;

public class ParserFactory {

    public static Parser getParser(Entity entity) {
        return new UnknownParser();
    }

}
