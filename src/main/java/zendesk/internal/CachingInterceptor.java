package zendesk.internal;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import logging.Logger;

/**
 * Serves responses stored under the request URL. On a miss the request goes to the network and a
 * successful body is buffered and stored. Requests for the same URL are serialized by a per-URL
 * lock.
 */
public final class CachingInterceptor implements uj.u_2 {
  public final HashMap<String, Lock> locks = new HashMap<>();

  public final KeyValueStorage storage;

  public CachingInterceptor(KeyValueStorage storage) {
    this.storage = storage;
  }

  @Override
  public uj.e0_2 a(yj.f_2 chain) throws IOException {
    // The URL string is both the lock key and the storage key.
    final String url = chain.j.f.h;

    Lock lock;
    // Guarded so two threads never create separate locks for one URL.
    synchronized (locks) {
      if (locks.containsKey(url)) {
        lock = locks.get(url);
      } else {
        lock = new ReentrantLock();
        locks.put(url, lock);
      }
    }

    try {
      // While one request for a URL fetches and stores, others for the same URL wait, then read
      // the stored body instead of fetching again.
      lock.lock();
      return fetchWithCache(url, chain);
    } finally {
      lock.unlock();
    }
  }

  public uj.e0_2 fetchWithCache(String url, yj.f_2 interceptorChain) throws IOException {
    uj.g0_2 body;
    // A hit reports 200. A miss reports the network status, failures included.
    int status = CACHE_STATUS_HIT;

    body = (uj.g0_2) storage.get(uj.g0_2.class, url);

    final uj.a0_2 request = interceptorChain.j;

    if (body == null) {
      Logger.log("Response not cached, loading it from the network. | %s", url);

      final uj.e0_2 response = interceptorChain.a(request);
      body = response.a;

      if (response.g()) {
        uj.v_2 type = response.a.g();
        long length = response.a.a();
        // A byte array holds at most Integer.MAX_VALUE bytes.
        if (length > Integer.MAX_VALUE) {
          throw new IOException("Cannot buffer entire body for content length: " + length);
        }
        byte[] bytes;
        x3.f_2 source = response.a.h();
        try {
          bytes = source.X();
        } finally {
          vj.b_2.d(source);
        }
        // A length of -1 means unknown and skips the check. For example, a declared 512 with 500
        // bytes read throws.
        if (length != -1 && length != bytes.length) {
          throw new IOException("Content-Length (" + length + ") and stream length ("
              + bytes.length + ") disagree");
        }
        // The same bytes fill two separate buffers: one backs the returned body, the other the
        // stored copy.
        x3.d_2 sourceBody = new x3.d_2();
        if (bytes == null) throw new IllegalArgumentException("source == null");
        sourceBody.r0(bytes, 0, bytes.length);
        body = new uj.f0_2(type, bytes.length, sourceBody);
        x3.d_2 sourceBody2 = new x3.d_2();
        sourceBody2.r0(bytes, 0, bytes.length);
        storage.put(
            new uj.f0_2(type, bytes.length, sourceBody2),
            url);
      } else {
        Logger.log("Unable to load data from network. | %s", url);
      }

      status = response.d;
    }

    final uj.e0_2.a_2 builder = new uj.e0_2.a_2();

    // On a failed fetch, the body is whatever the network returned and is not stored, so the next
    // request for this URL goes to the network again.
    if (body != null) {
      builder.a = body;
    } else {
      Logger.log("Response body is null");
    }

    builder.c = status;
    builder.f = request.d;
    builder.k = request;
    builder.i = uj.y_2.HTTP_1_1;

    return builder.a();
  }

  private static final int CACHE_STATUS_HIT = 200;
}
