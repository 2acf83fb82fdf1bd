package com;

import androidx.collection.SimpleArrayMap;

/**
 * An array map that keeps its entries in index order, with keyAt and valueAt.
 */
public class IndexedMap<K, V> extends SimpleArrayMap<K, V> {
    public IndexedMap() {
    }

    public IndexedMap(SimpleArrayMap<K, V> map) {
        super(map);
    }
}
