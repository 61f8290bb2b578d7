/*
 * Declares realmGet$ and realmSet$ pairs for the six fields of ContractTemplateDao: five Strings,
 * including id, language and version, and one boolean, visible.
 */
package io.realm;

public interface ContractTemplateDaoRealmProxyInterface {
    public String realmGet$documentName();
    public String realmGet$id();
    public String realmGet$language();
    public String realmGet$templateName();
    public String realmGet$version();
    public boolean realmGet$visible();
    public void realmSet$documentName(String value);
    public void realmSet$id(String value);
    public void realmSet$language(String value);
    public void realmSet$templateName(String value);
    public void realmSet$version(String value);
    public void realmSet$visible(boolean value);
}
