/*
 * Runs on the RequestSync executor to drop one request id from the stored id mapper. It saves the
 * mapper back and clears the in-flight flag so a later update can start another mapping.
 */
package app.pdfviewer.core;

public final class RemoveRequestIdRunnable implements Runnable {
	public final RequestSync.RequestEntry request;
	public final RequestSync owner;

	@Override
	public final void run() {
    RequestSync.RequestIdMapper mapper;
		RequestSync requestSync;
    requestSync = owner;
    mapper = (RequestSync.RequestIdMapper) requestSync.settings.get("request_id_mapper", RequestSync.RequestIdMapper.class);
    String requestId = request.requestId;
    // With no stored mapper, nothing is written and requestInFlight keeps its current value.
    if (mapper != null) {
      mapper.requestIds.remove(requestId);

      helpcenter.SessionStorage storage = requestSync.settings;
      storage.put(mapper, "request_id_mapper");
      requestSync.requestInFlight.set(false);
		}
	}

	public RemoveRequestIdRunnable(RequestSync owner, RequestSync.RequestEntry request) {
		this.owner = owner;
		this.request = request;
	}
}
