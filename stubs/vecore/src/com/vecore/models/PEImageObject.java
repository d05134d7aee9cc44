// Stand-in for the VECore video SDK (com.vecore, closed, not served): a picture of the picture editor, with
// its filters; size and type are read from the file.
package com.vecore.models;

import android.content.Context;

import com.vecore.exception.InvalidArgumentException;

import java.util.ArrayList;
import java.util.List;

public class PEImageObject extends MediaObject {
    private final List<VisualFilterConfig> filters = new ArrayList<>();

    public PEImageObject(Context context, String path) throws InvalidArgumentException {
        super(context, path);
        if (getMediaType() != MediaType.MEDIA_IMAGE_TYPE) {
            throw new InvalidArgumentException("not a picture: " + path);
        }
    }

    public List<VisualFilterConfig> getFilterList() {
        return filters;
    }

    public void changeFilterList(List<VisualFilterConfig> configs) throws InvalidArgumentException {
        filters.clear();
        if (configs != null) {
            filters.addAll(configs);
        }
    }
}
