/*
 * Declares realmGet$ and realmSet$ pairs for the nine fields of ContractDao, each setter taking
 * the type its getter returns. All fields are Strings except contractedSignedDate and
 * contractorSignedDate, which are longs.
 */
package io.realm;

public interface ContractDaoRealmProxyInterface {
    public String realmGet$contractedId();
    /**
     * Each signed-date long sits beside a String id of the same side, contractedId and
     * contractorId.
     */
    public long realmGet$contractedSignedDate();
    public String realmGet$contractorId();
    public long realmGet$contractorSignedDate();
    public String realmGet$documentName();
    public String realmGet$documentVersion();
    public String realmGet$html();
    public String realmGet$id();
    public String realmGet$templateName();
    public void realmSet$contractedId(String value);
    public void realmSet$contractedSignedDate(long value);
    public void realmSet$contractorId(String value);
    public void realmSet$contractorSignedDate(long value);
    public void realmSet$documentName(String value);
    public void realmSet$documentVersion(String value);
    public void realmSet$html(String value);
    public void realmSet$id(String value);
    public void realmSet$templateName(String value);
}
