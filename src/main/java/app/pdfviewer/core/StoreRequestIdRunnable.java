/*
 * Runs on the RequestSync executor to record request ids in the stored mapper, creating a new
 * mapper if none is stored. With addMapping it stores the link in both directions; otherwise it
 * marks the request id with an empty value. Storage is written only when something changed.
 */
package app.pdfviewer.core;

import java.util.HashMap;

public final class StoreRequestIdRunnable implements Runnable {
	public final boolean addMapping;
	public final String key;
	public final String value;
	public final RequestSync owner;

	@Override
	public final void run() {
		RequestSync requestSync = owner;
    RequestSync.RequestIdMapper mapper = (RequestSync.RequestIdMapper) requestSync.settings.get("request_id_mapper", RequestSync.RequestIdMapper.class);
    if (mapper == null) {
      mapper = new RequestSync.RequestIdMapper();
		}
    boolean addMapping_ = this.addMapping;
    String value_ = this.value;
    if (addMapping_) {
      HashMap<String, String> requestsById = mapper.requestsById;
      String key_ = this.key;
      // Skip when both directions of the mapping are already stored.
      if (requestsById.containsKey(key_) && util.Strings.isNotEmpty((String) requestsById.get(key_))
          && mapper.hasMappedId(value_)) {
        return;
			}
      // For example, key "e1" and value "r1" give requestIds {r1=e1} and requestsById {e1=r1}, so
      // a repeat call returns early.
      mapper.requestIds.put(value_, key_);
      mapper.requestsById.put(key_, value_);
		} else {
			if (mapper.hasMappedId(value_)) {
				return;
			}
			// The empty value still makes hasMappedId false, so a later call with addMapping can
			// fill it in.
			mapper.requestIds.put(value_, "");
		}
    helpcenter.SessionStorage settings2 = requestSync.settings;
    settings2.put(mapper, "request_id_mapper");
	}

	public StoreRequestIdRunnable(RequestSync owner,
			boolean addMapping, String key, String value) {
		this.owner = owner;
		this.addMapping = addMapping;
		this.key = key;
		this.value = value;
	}
}
