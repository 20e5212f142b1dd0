package MelnoVio;

import javax.microedition.rms.RecordStore;

/**
 * Keeps named text values in the phone's record store, one store per name holding one record.
 */
public class rms_counter {

	/**
	 * Returns the stored text, or "" when nothing is stored under the name.
	 */
	public static String Get(String name) {
		String value = "";
		try {
			RecordStore store = RecordStore.openRecordStore(name, true);
			if (store.getNumRecords() > 0) {
				value = new String(store.getRecord(1));
			}
			store.closeRecordStore();
		} catch (Exception e) {
			System.out.println("rms_counter " + e);
		}
		return value;
	}

	public static void Set(String name, String value) {
		try {
			RecordStore store = RecordStore.openRecordStore(name, true);
			byte[] data = value.getBytes();
			if (store.getNumRecords() > 0) {
				store.setRecord(1, data, 0, data.length);
			} else {
				store.addRecord(data, 0, data.length);
			}
			store.closeRecordStore();
		} catch (Exception e) {
			System.out.println("rms_counter " + e);
		}
	}
}
