/*
 * Works with a ConfigHandler in two roles. As a SuccessContinuation it starts the active and
 * defaults client fetches and waits until both finish, on the handler's executor. As a
 * Continuation it takes a finished fetch, resets the active client's cache and storage, and
 * reports the fetched container to the legacy listener and to every update listener.
 */
package app.config.update;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.config.cache.ConfigCacheClient;
import app.config.cache.ConfigContainer;

import app.group.ListenerGroup;

import app.legacy.LegacyConfigListener;
import app.legacy.LegacyListenerException;

import app.listener.UpdateListener;

import app.parse.UpdateParser;

import app.update.ConfigUpdate;

import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;

public final class ConfigUpdateContinuation implements SuccessContinuation, Continuation {
    
    public final ConfigHandler handler;
    
    public ConfigUpdateContinuation(ConfigHandler handler) {
        this.handler = handler;
    }
    
    /**
     * Both fetches are started before waiting, and whenAllComplete finishes even if one of them
     * fails, so the next step runs in either case.
     */
    @Override
    public Task then(Object result) {
        ConfigHandler handler = this.handler;
        Task activeFetchConfigsTask = handler.activeClient.get();
        Task defaultsFetchTask = handler.defaultsClient.get();
        return Tasks.whenAllComplete(activeFetchConfigsTask, defaultsFetchTask)
                .continueWithTask(
                        handler.executor,
                        new o6.a_2(6, handler, activeFetchConfigsTask, defaultsFetchTask));
    }
    
    /**
     * Returns false and changes nothing if the task failed; otherwise it returns true, even when
     * the result is null or a listener fails.
     */
    @Override
    public Boolean then(Task task) {
        ConfigHandler handler = this.handler;
        if (task.isSuccessful()) {
            ConfigCacheClient activeFetchConfigsClient = handler.activeClient;
            synchronized (activeFetchConfigsClient) {
                // Replacing the cached task with an already completed null result, and then
                // clearing storage, drops what the active client held before the fetched configs
                // are reported.
                activeFetchConfigsClient.cachedTask = Tasks.forResult(null);
            }
            activeFetchConfigsClient.storage.clear();
            ConfigContainer fetchedConfigs = (ConfigContainer) task.getResult();
            if (fetchedConfigs != null) {
                JSONArray updatedKeys = fetchedConfigs.keys;
                LegacyConfigListener legacyHandler = handler.legacyListener;
                if (legacyHandler != null) {
                    try {
                        // A JSONException or LegacyListenerException from the legacy listener is
                        // swallowed, so the update listeners below are still notified.
                        legacyHandler.onUpdate(ConfigHandler.parseKeys(updatedKeys));
                    } catch (JSONException | LegacyListenerException ignored) {
                    }
                }
                ListenerGroup configStorageClient = handler.listenerGroup;
                try {
                    // The container is parsed once and the same ConfigUpdate goes to every
                    // listener, each through its own task on the group's executor. If parsing
                    // throws ConfigUpdateException, no listener is notified.
                    ConfigUpdate result = ((UpdateParser) configStorageClient.parser).parse(fetchedConfigs);
                    for (UpdateListener listener : ((Set<UpdateListener>) configStorageClient.listeners)) {
                        ((Executor) configStorageClient.executor).execute(new yd.a_2(listener, result, 1));
                    }
                } catch (ConfigUpdateException ignored) {
                }
            }
            return true;
        }
        return false;
    }
    
}
