/*
 * Upgrades the local Realm schema one version at a time: migrate walks every version number from
 * the stored old version up to and including the new one. Each version number that has a case adds
 * the model classes that belong to that version. Every step checks whether a class exists before
 * it creates it, so a class that is already present is left as it is.
 */
package com.ixneria.android.model;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

public class Migration implements RealmMigration {
    private static boolean alreadyMigrated = false;

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

        RealmSchema schema = realm.getSchema();

        // The loop starts at oldVersion itself and includes newVersion. For old 1 and new 2 it
        // runs case 1 and then case 2; for old 2 and new 2 it runs only case 2. Version numbers
        // without a case pass through the switch and do nothing.
        while (oldVersion <= newVersion) {
            switch ((int) oldVersion) {
                case 2:
                    if (!schema.contains("QuestionnaireDao")) {
                        // QuestionnaireDao has to exist before SendedQuestionnaireDao is built
                        // below, because that class links to it through schema.get.
                        schema.create("QuestionnaireDao")
                                .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                                .addField("typeformId", String.class)
                                .addField("country", String.class)
                                .addField("visible", boolean.class)
                                .addField("type", String.class)
                                .addField("renderUrl", String.class)
                                .addField("name", String.class)
                                .addField("triggerId", int.class)
                                .addField("createdDate", long.class)
                                .addField("updatedDate", long.class);
                    }

                    if (!schema.contains("SendedQuestionnaireDao")) {
                        // The questionnaire field is a link to QuestionnaireDao, which was created
                        // or found just above.
                        schema.create("SendedQuestionnaireDao")
                                .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                                .addField("completed", boolean.class)
                                .addField("createdDate", long.class)
                                .addField("whoId", String.class)
                                .addField("aboutId", String.class)
                                .addField("sentBy", String.class)
                                .addField("questionnaireId", String.class)
                                .addField("type", String.class)
                                .addField("renderUrl", String.class)
                                .addField("updatedDate", long.class)
                                .addRealmObjectField("questionnaire", schema.get("QuestionnaireDao"));
                    }
                    break;
                case 1:
                    // Case 1 comes after case 2 in the switch but runs first, because the loop
                    // counts upward.
                    if (!schema.contains("ClinicalHistoryDao")) {
                        schema.create("ClinicalHistoryDao")
                                .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                                .addField("notes", String.class)
                                .addField("customerUuid", String.class)
                                .addField("created", long.class)
                                .addField("updated", long.class);
                    }

                    break;
            }

            // Advancing oldVersion is what ends the loop once it passes newVersion.
            oldVersion++;
        }
    }
}
