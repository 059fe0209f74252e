/*
 * Declares operations over OkHttp types: getting a RealConnection, a Source from a Response, a
 * Sink from a Request and a long, a Response.Builder, and a long from a Response, plus prepare,
 * release, reset and cancel.
 */
package datasource;

import okhttp3.internal.connection.RealConnection;

import okhttp3.Request;
import okhttp3.Response;

import okio.Sink;
import okio.Source;

public interface DataSourceOperations {
    RealConnection getTrackGroups();

    Source createLoadedContent(Response mediaItem);

    Sink createPeriodicWork(Request player, long trackGroups);

    Response.Builder createSampleQueue(boolean j);

    long getDuration(Response i);

    void prepare();

    void release(Request player);

    void reset();

    void cancel();
}
