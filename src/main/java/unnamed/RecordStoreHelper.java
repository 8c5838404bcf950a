/*
 * Reads and writes a store's single record as raw bytes, opening and closing the store on each
 * call.
 */
package unnamed;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Each named record store holds one record, with id 1.
 */
public final class RecordStoreHelper {

    public static byte[] loadRecord(String name) {
        try {
            // Opening without create makes a missing store throw, which returns null just as an
            // empty store does.
            RecordStore store = RecordStore.openRecordStore(name, false);
            try {
                return store.getNumRecords() == 0 ? null : store.getRecord(1);
            } finally {
                store.closeRecordStore();
            }
        } catch (RecordStoreException e) {
            return null;
        }
    }

    public static void saveRecord(String name, byte[] data) throws RecordStoreException {
        RecordStore store = RecordStore.openRecordStore(name, true);
        try {
            // In a new store the first record added gets id 1, so later saves overwrite it; store
            // errors reach the caller.
            if (store.getNumRecords() == 0) {
                store.addRecord(data, 0, data.length);
            } else {
                store.setRecord(1, data, 0, data.length);
            }
        } finally {
            store.closeRecordStore();
        }
    }
}
