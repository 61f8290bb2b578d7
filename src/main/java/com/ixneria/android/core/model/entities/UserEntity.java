/*
 * Models a user account as Gson reads it from JSON: identity, role and status, linked therapist
 * and coach, images, language, saved cards, messaging and push data, and referral. Most fields
 * have a plain getter and setter. The exceptions are the two image getters, which never return
 * null, addCard, which appends to the stored list, and the push flag, which is computed from the
 * push token rather than taken from the caller. Equality compares most profile fields plus the
 * base class, while the hash uses a small subset of them.
 */
package com.ixneria.android.core.model.entities;

import com.google.gson.annotations.SerializedName;
import com.ixneria.android.core.common.utils.Utilities;
import com.ixneria.android.core.model.entities.payments.CardEntity;

import java.net.URI;
import java.util.List;

public class UserEntity extends Entity {

    @SerializedName("username")
    private String userName;

    @SerializedName("email")
    private Email email;

    /**
     * This is a primitive long, so a missing key leaves it at 0 rather than null; the same holds
     * for lastMessageDate.
     */
    @SerializedName("created")
    private long createdDate;

    @SerializedName("role")
    private UserRole role;

    @SerializedName("status")
    private UserStatus status;

    /**
     * When reading, Gson accepts either "therapist" or "therapeut" as the key. When writing, it
     * always uses "therapist".
     */
    @SerializedName(value = "therapist", alternate = {"therapeut"})
    private String therapist;

    @SerializedName("coach")
    private String coach;

    @SerializedName("avatar")
    private URI avatarUrl;

    @SerializedName("thumb")
    private URI thumbnail;

    @SerializedName("language")
    private String language;

    @SerializedName("cards")
    private List<CardEntity> cardList;

    @SerializedName("last_message_date")
    private long lastMessageDate;

    @SerializedName("aws_app_endpoint")
    private URI awsAppEndpoint;

    @SerializedName("push_token")
    private String pushToken;

    @SerializedName("chat_token")
    private String chatToken;

    @SerializedName("country")
    private String country;

    @SerializedName("description")
    private String description;

    /**
     * Without a SerializedName, Gson maps this field by its own name under default naming. In code
     * its value changes only through setPushesEnabled.
     */
    private boolean pushesEnabled;

    @SerializedName("referral")
    private String referral;

    @SerializedName("push_preview")
    private boolean notificationsPreview;

    public Email getEmail() {
        return email;
    }

    public void setEmail(Email email) {
        this.email = email;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public UserRole getRole() {
        return role;
    }

    public void setRole(UserRole role) {
        this.role = role;
    }

    public UserStatus getStatus() {
        return status;
    }

    public void setStatus(UserStatus status) {
        this.status = status;
    }

    public String getTherapist() {
        return therapist;
    }

    public void setTherapist(String therapist) {
        this.therapist = therapist;
    }

    public String getCoach() {
        return coach;
    }

    public void setCoach(String coach) {
        this.coach = coach;
    }

    public URI getAvatarUrl() {
        // A missing avatar yields the relative URI "/" instead of null, so callers can use the
        // result without a null check. equals compares the stored field, not this fallback.
        return avatarUrl == null ? URI.create("/") : avatarUrl;
    }

    public void setAvatarUrl(URI avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public URI getThumbnail() {
        // Uses the same fallback as getAvatarUrl: a null thumbnail becomes "/".
        return thumbnail == null ? URI.create("/") : thumbnail;
    }

    public void setThumbnail(URI thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public List<CardEntity> getCardList() {
        return cardList;
    }

    public void setCardList(List<CardEntity> cardList) {
        this.cardList = cardList;
    }

    public void addCard(CardEntity card) {
        // Appends to the list already held, so cardList must have been parsed or set first; if it
        // is null, this throws NullPointerException. Because setCardList stores the reference it
        // is given, the caller's own list is the one that grows.
        this.cardList.add(card);
    }

    public long getLastMessageDate() {
        return lastMessageDate;
    }

    public void setLastMessageDate(long lastMessageDate) {
        this.lastMessageDate = lastMessageDate;
    }

    public URI getAwsAppEndpoint() {
        return awsAppEndpoint;
    }

    public void setAwsAppEndpoint(URI awsAppEndpoint) {
        this.awsAppEndpoint = awsAppEndpoint;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public String getChatToken() {
        return chatToken;
    }

    public void setChatToken(String chatToken) {
        this.chatToken = chatToken;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getReferral() {
        return referral;
    }

    public void setReferral(String referral) {
        this.referral = referral;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof UserEntity)) {
            return false;
        }

        UserEntity user = (UserEntity) obj;

        // Compares fifteen values and then the base class. Card list, last message date, chat
        // token, country, the push flag and the preview flag are left out, so two users that
        // differ only in those fields are equal. createdDate is boxed to fit areEqual.
        return Utilities.areEqual(this.email, user.email) &&
                Utilities.areEqual(this.userName, user.userName) &&
                Utilities.areEqual(this.avatarUrl, user.avatarUrl) &&
                Utilities.areEqual(this.thumbnail, user.thumbnail) &&
                Utilities.areEqual(this.language, user.language) &&
                Utilities.areEqual(Long.valueOf(this.createdDate), Long.valueOf(user.createdDate)) &&
                Utilities.areEqual(this.id, user.id) &&
                Utilities.areEqual(this.coach, user.coach) &&
                Utilities.areEqual(this.role, user.role) &&
                Utilities.areEqual(this.status, user.status) &&
                Utilities.areEqual(this.therapist, user.therapist) &&
                Utilities.areEqual(this.awsAppEndpoint, user.awsAppEndpoint) &&
                Utilities.areEqual(this.pushToken, user.pushToken) &&
                Utilities.areEqual(this.description, user.description) &&
                Utilities.areEqual(this.referral, user.referral) &&
                super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Hashes only id, email, userName, avatarUrl and language. equals also compares all five,
        // so users that equals accepts get the same hash.
        return Utilities.hash(this.id, this.email, this.userName, this.avatarUrl, this.language);
    }

    public boolean isPushesEnabled() {
        return pushesEnabled;
    }

    // The flag is derived from the push token; the argument is ignored.
    public void setPushesEnabled(boolean pushesEnabled) {
        // Example: a null or "" token gives false, and any non-empty token gives true. The result
        // is fixed at call time, so after setPushToken changes the token, this must be called
        // again or the flag goes stale.
        if (getPushToken() != null && !getPushToken().isEmpty()) {
            this.pushesEnabled = true;
        } else {
            this.pushesEnabled = false;
        }
    }

    public boolean isNotificationsPreview() {
        return notificationsPreview;
    }

    public void setNotificationsPreview(boolean notificationsPreview) {
        this.notificationsPreview = notificationsPreview;
    }


}
