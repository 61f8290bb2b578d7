// Part of the stand-in for the app's backend: a connection that reads request bodies as UTF-8.
package standin.backend;

import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.async.AsyncSocket;
import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.callback.DataCallback;
import com.koushikdutta.async.callback.WritableCallback;
import com.koushikdutta.async.wrapper.AsyncSocketWrapper;

/**
 * AndroidAsync's server socket names no charset, and its body parsers then decode JSON as
 * US-ASCII, which breaks non-ASCII text. This wrapper names UTF-8 and passes all else through.
 */
class Utf8Socket implements AsyncSocketWrapper {

    private final AsyncSocket socket;

    Utf8Socket(AsyncSocket socket) {
        this.socket = socket;
    }

    @Override
    public String charset() {
        return "UTF-8";
    }

    @Override
    public AsyncSocket getSocket() {
        return socket;
    }

    @Override
    public DataEmitter getDataEmitter() {
        return socket;
    }

    @Override
    public AsyncServer getServer() {
        return socket.getServer();
    }

    @Override
    public void setDataCallback(DataCallback callback) {
        socket.setDataCallback(callback);
    }

    @Override
    public DataCallback getDataCallback() {
        return socket.getDataCallback();
    }

    @Override
    public boolean isChunked() {
        return socket.isChunked();
    }

    @Override
    public void pause() {
        socket.pause();
    }

    @Override
    public void resume() {
        socket.resume();
    }

    @Override
    public void close() {
        socket.close();
    }

    @Override
    public boolean isPaused() {
        return socket.isPaused();
    }

    @Override
    public void setEndCallback(CompletedCallback callback) {
        socket.setEndCallback(callback);
    }

    @Override
    public CompletedCallback getEndCallback() {
        return socket.getEndCallback();
    }

    @Override
    public void write(ByteBufferList list) {
        socket.write(list);
    }

    @Override
    public void setWriteableCallback(WritableCallback callback) {
        socket.setWriteableCallback(callback);
    }

    @Override
    public WritableCallback getWriteableCallback() {
        return socket.getWriteableCallback();
    }

    @Override
    public boolean isOpen() {
        return socket.isOpen();
    }

    @Override
    public void end() {
        socket.end();
    }

    @Override
    public void setClosedCallback(CompletedCallback callback) {
        socket.setClosedCallback(callback);
    }

    @Override
    public CompletedCallback getClosedCallback() {
        return socket.getClosedCallback();
    }
}
