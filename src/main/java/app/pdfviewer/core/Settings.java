/*
 * Immutable, serializable support settings, built either from a validated server response or as an
 * unloaded placeholder. fromResponse turns missing payload fields into defaults and hands them to
 * the value constructor. The no-argument constructor marks the settings as not yet loaded.
 */
package app.pdfviewer.core;

import com.google.android.gms.internal.ads.br0;

import helpcenter.SettingsPayload;
import helpcenter.SettingsResponse;

import java.io.Serializable;

public final class Settings implements Serializable {
	public static Settings fromResponse(SettingsResponse response, boolean hasIdentityEmailAddress, boolean hasIdentityName) {
    response.validate();
    SettingsPayload payload = response.settings;
    if (payload != null && payload.extras != null) {
      br0 extras = payload.extras;
    }
    if (payload != null && payload.extras != null) {
      br0 extras = payload.extras;
    }
    // A null payload means email is never requested and featureEnabled is false.
    boolean neverRequestEmail = payload == null || payload.neverRequestEmail;
    boolean featureEnabled = payload != null && payload.featureEnabled;
    String referrerUrl;
    // Null or empty referrer values fall back to a fixed default URL.
    if (payload == null || !util.Strings.isNotEmpty(payload.referrerUrl)) {
      referrerUrl = "https://www.zendesk.com/embeddables";
		} else {
      referrerUrl = payload.referrerUrl;
		}
    String systemMessage;
    // A missing or empty system message becomes "" rather than null, so readers never get null
    // here.
    if (payload == null || !util.Strings.isNotEmpty(payload.systemMessage)) {
      systemMessage = "";
		} else {
      systemMessage = payload.systemMessage;
		}
    return new Settings(neverRequestEmail, hasIdentityEmailAddress, hasIdentityName, featureEnabled, referrerUrl, systemMessage);
  }

  public final boolean settingsLoaded;
	public final boolean conversationsEnabled;
	public final boolean attachmentsEnabled;
	public final long maxAttachmentSize;
	public final boolean neverRequestEmail;
	public final boolean hasIdentityEmailAddress;
	public final boolean hasIdentityName;
	public final String referrerUrl;
	public final String systemMessage;

	// featureEnabled is accepted but not stored.
	public Settings(boolean neverRequestEmail, boolean hasIdentityEmailAddress,
			boolean hasIdentityName, boolean featureEnabled, String referrerUrl,
			String system) {
    // Whatever the arguments, loaded settings always have conversations and attachments disabled
    // and a maxAttachmentSize of 0.
    this.settingsLoaded = true;
    this.conversationsEnabled = false;
    this.attachmentsEnabled = false;
    this.maxAttachmentSize = 0;
    this.neverRequestEmail = neverRequestEmail;
    this.hasIdentityEmailAddress = hasIdentityEmailAddress;
    this.hasIdentityName = hasIdentityName;
    this.referrerUrl = referrerUrl;
    this.systemMessage = system;
	}

	/**
	 * Placeholder used before any response arrives: not loaded, email never requested,
	 * maxAttachmentSize -1, and empty strings instead of null.
	 */
	public Settings() {
    this.settingsLoaded = false;
    this.conversationsEnabled = false;
    this.attachmentsEnabled = false;
    this.maxAttachmentSize = -1;
    this.neverRequestEmail = true;
    this.hasIdentityEmailAddress = false;
    this.hasIdentityName = false;
    this.referrerUrl = "";
    this.systemMessage = "";
	}

	@Override
	public final String toString() {
    return "Settings{settingsLoaded=" + settingsLoaded + ", conversationsEnabled=" + conversationsEnabled + ", attachmentsEnabled=" + attachmentsEnabled
               + ", maxAttachmentSize=" + maxAttachmentSize + ", neverRequestEmail=" + neverRequestEmail + ", hasIdentityEmailAddress="
               + hasIdentityEmailAddress + ", hasIdentityName=" + hasIdentityName + ", referrerUrl=" + referrerUrl
               + ", systemMessage=" + systemMessage + "}";
  }
}
