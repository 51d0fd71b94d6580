/*
 * Reduces a list of WorkManager work infos to the latest progress per download and, while the view
 * model's pending flag is unset, hands the ids not yet tracked to the view model. Each info's
 * progress data is read under arg_progress and parsed from JSON with Gson, and missing or
 * unparsable entries are dropped. Setting pending here means later calls only return the reduced
 * list until something clears the flag.
 */
package app.home;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.media.Progress;
import androidx.lifecycle.ViewModelKt;
import androidx.work.WorkInfo;
import com.google.gson.Gson;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class WorkInfoProcessor extends Lambda implements Function1 {
    public final DownloadViewModel viewModel;

    public WorkInfoProcessor(DownloadViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        List workInfos = (List) obj;
        Intrinsics.checkNotNullParameter(workInfos, "workInfos");
        ArrayList progresses = new ArrayList();
        Iterator workIterator = workInfos.iterator();
        while (workIterator.hasNext()) {
            Object value = ((WorkInfo) workIterator.next()).getProgress().getKeyValueMap().get("arg_progress");
            // A value that is absent or not a String becomes null, and Gson returns null for null
            // input, so such entries are skipped without an exception.
            String json = value instanceof String ? (String) value : null;
            Progress progress = null;
            try {
                progress = (Progress) new Gson().fromJson(json, Progress.class);
            } catch (Exception ignored) {
            }
            if (progress != null) {
                progresses.add(progress);
            }
        }
        // Keep only the newest progress per download id.
        LinkedHashMap<Long, Progress> latestById = new LinkedHashMap<>();
        for (Object next : progresses) {
            Progress current = (Progress) next;
            Long id = Long.valueOf(current.id);
            Progress previous = latestById.get(id);
            Progress latest = current;
            // When an id repeats, the entry with the larger time is kept, and on equal times the
            // earlier one stays; for example, times 5 then 8 keep 8, while 8 then 8 keep the first
            // entry.
            if (previous != null || latestById.containsKey(id)) {
                id.longValue();
                latest = previous;
                if (Intrinsics.compare(previous.time, current.time) < 0) {
                    latest = current;
                }
            }
            // LinkedHashMap keeps the order in which each id was first seen, so the output follows
            // that order even when a later entry replaces the value.
            latestById.put(id, latest);
        }
        ArrayList latestProgresses = new ArrayList();
        for (Map.Entry<Long, Progress> entry : latestById.entrySet()) {
            Progress progress = entry.getValue();
            if (progress != null) {
                latestProgresses.add(progress);
            }
        }
        // Collect downloads that are not tracked yet.
        ArrayList untracked = new ArrayList();
        for (Object next : latestProgresses) {
            long id = ((Progress) next).id;
            // An id counts as tracked only when downloadIds already holds it; a null array makes
            // every id untracked.
            long[] downloadIds = this.viewModel.downloadIds.getValue();
            boolean tracked = false;
            if (downloadIds != null) {
                int length = downloadIds.length;
                int position = 0;
                int foundIndex = 0;
                while (true) {
                    if (position >= length) {
                        foundIndex = -1;
                        break;
                    } else if (id == downloadIds[position]) {
                        break;
                    } else {
                        foundIndex++;
                        position++;
                    }
                }
                if (foundIndex >= 0) {
                    tracked = true;
                }
            }
            if (!tracked) {
                untracked.add(next);
            }
        }
        ArrayList<Long> untrackedIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(untracked, 10));
        Iterator untrackedIterator = untracked.iterator();
        while (untrackedIterator.hasNext()) {
            untrackedIds.add(Long.valueOf(((Progress) untrackedIterator.next()).id));
        }
        DownloadViewModel viewModel = this.viewModel;
        if (!viewModel.pending) {
            viewModel.pending = true;
            long[] ids = CollectionsKt.toLongArray(untrackedIds);
            // missing is 2 minus the number of untracked ids: with two or more untracked ids the
            // array is published directly, while with one untracked id missing is 1 and
            // LoadWorkingListCoroutine is launched with 1 and that one-element array.
            int missing = 2 - untrackedIds.size();
            if (missing <= 0) {
                viewModel.downloadIds.setValue(ids);
            } else {
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadWorkingListCoroutine(viewModel, missing, ids, null));
            }
        }
        // The reduced list is returned whether or not the hand-off ran.
        return latestProgresses;
    }
}
