/*
 * Three named modes, one of which is passed with a status to StatusListener.onStatus.
 */
package zendesk.internal;

public enum ProviderMode {
  REQUIRED,
  BEHAVIOURAL,
  PATHFINDER
}
