package app.home;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.media.Progress;

/**
 * Turns work infos into the newest progress per download id and tops up the tracked id list.
 */
public final class WorkInfoProcessor extends fb.j_2 implements eb.l_2 {
    public final MainViewModel $viewModel;

    public WorkInfoProcessor(MainViewModel viewModel) {
        super(1);
        this.$viewModel = viewModel;
    }

    @Override
    public final Object b(Object obj) {
        List workInfos = (List) obj;
        fb.i_2.f(workInfos, "workInfos");
        ArrayList progresses = new ArrayList();
        Iterator workIterator = workInfos.iterator();
        while (workIterator.hasNext()) {
            Object value = ((a2.s_2) workIterator.next()).e.a.get("arg_progress");
            // Missing or non-string progress data, and JSON that fails to parse, are skipped.
            String json = value instanceof String ? (String) value : null;
            Progress progress = null;
            try {
                progress = (Progress) new w9.h_2().b(json);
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
            if (previous != null || latestById.containsKey(id)) {
                id.longValue();
                latest = previous;
                // On equal times the earlier entry stays.
                if (a6.j_2.r(previous.time, current.time) < 0) {
                    latest = current;
                }
            }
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
            long[] downloadIds = this.$viewModel.downloadIds.d();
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
        ArrayList<Long> untrackedIds = new ArrayList<>(kb.h_2.w0(untracked));
        Iterator untrackedIterator = untracked.iterator();
        while (untrackedIterator.hasNext()) {
            untrackedIds.add(Long.valueOf(((Progress) untrackedIterator.next()).id));
        }
        MainViewModel viewModel = this.$viewModel;
        // The pending flag lets the id update run only once for this view model.
        if (!viewModel.pending) {
            viewModel.pending = true;
            long[] ids = ua.h_2.I0(untrackedIds);
            // Two ids are wanted: with one untracked id, one more is loaded; with two or more, the
            // ids are set directly.
            int missing = 2 - untrackedIds.size();
            if (missing <= 0) {
                viewModel.downloadIds.k(ids);
            } else {
                a6.j_2.T(a6.j_2.J(viewModel), null, new LoadWorkingListCoroutine(viewModel, missing, ids, null), 3);
            }
        }
        // All newest progresses are returned, tracked ones included.
        return latestProgresses;
    }
}
