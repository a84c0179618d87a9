/*
 * Keeps one string per named MIDP record store so that it survives between runs. Each save deletes
 * and recreates the store and adds the string as its only record, which is why reads always fetch
 * record 1. Each operation opens the store into the shared rs field and closes it again within one
 * call, and RMS failures are turned into J2DM_RMSException codes.
 */
package tv.evlenex.j2dm.persistentData;

import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotFoundException;
import javax.microedition.rms.RecordStoreNotOpenException;

public class J2DM_RecordManager {
	private static J2DM_RecordManager _instance;

	private RecordStore rs;

	private J2DM_RecordManager() {

	}

	public static J2DM_RecordManager getInstance() {
		if (_instance == null) {
			_instance = new J2DM_RecordManager();
		}
		return _instance;
	}

	/**
	 * Replaces any earlier content: deleting first means the new record is the first in a fresh
	 * store, so it gets record ID 1, which is what readData expects.
	 */
	public void saveData(String bd, String data) throws J2DM_RMSException {
		
		//re-escribo la zona de datos
		deleteRegisterZone(bd);
		
		try {
			openRegisterZone(bd, true);

			byte[] regBytes = data.getBytes();
			try {
				rs.addRecord(regBytes, 0, regBytes.length);
			} finally {
				// Closing in finally releases the store even when addRecord fails.
				closeRegisterZone();
			}

		} catch (RecordStoreNotOpenException e) {
			throw new J2DM_RMSException(J2DM_RMSException.ERROR_PROCESSING_FILE, bd);
		} catch (RecordStoreFullException e) {
			throw new J2DM_RMSException(J2DM_RMSException.INSUFFICIENT_SPACE, bd);
		} catch (RecordStoreException e) {
			throw new J2DM_RMSException(J2DM_RMSException.UNIDENTIFIED_ERROR, bd);
		}
	}

	/**
	 * Returns the first record decoded with the platform default charset. A store that was never
	 * saved fails to open and surfaces as OPEN_INEXISTENT_FILE.
	 */
	public String readData(String bd) throws J2DM_RMSException {
		String dato = "";

		try {
			openRegisterZone(bd, false);

			// The buffer is sized from the record itself, so the whole string is read.
			byte[] data = new byte[rs.getRecordSize(1)];
			rs.getRecord(1, data, 0);
			String strData = new String(data, 0, data.length);

			dato = strData;
			closeRegisterZone();

		} catch (RecordStoreNotOpenException e) {
			throw new J2DM_RMSException(J2DM_RMSException.ERROR_PROCESSING_FILE, bd);
		} catch (InvalidRecordIDException e) {
			throw new J2DM_RMSException(J2DM_RMSException.ERROR_PROCESSING_FILE, bd);
		} catch (RecordStoreFullException e) {
			throw new J2DM_RMSException(J2DM_RMSException.INSUFFICIENT_SPACE, bd);
		} catch (RecordStoreException e) {
			throw new J2DM_RMSException(J2DM_RMSException.UNIDENTIFIED_ERROR, bd);
		}

		return dato;
	}

	private void openRegisterZone(String nomBase, boolean createIfNecessary) throws J2DM_RMSException {
		try {
			rs = RecordStore.openRecordStore(nomBase, createIfNecessary);
		} catch (RecordStoreFullException e) {
			throw new J2DM_RMSException(J2DM_RMSException.INSUFFICIENT_SPACE, nomBase);
		} catch (RecordStoreNotFoundException e) {
			throw new J2DM_RMSException(J2DM_RMSException.OPEN_INEXISTENT_FILE, nomBase);
		} catch (RecordStoreException e) {
			throw new J2DM_RMSException(J2DM_RMSException.UNIDENTIFIED_ERROR, nomBase);
		}
	}

	private void closeRegisterZone() throws J2DM_RMSException {
		try {
			rs.closeRecordStore();
		} catch (RecordStoreNotOpenException e) {
			throw new J2DM_RMSException(J2DM_RMSException.ERROR_CLOSING_FILE);
		} catch (RecordStoreException e) {
			throw new J2DM_RMSException(J2DM_RMSException.UNIDENTIFIED_ERROR);
		}
	}

	/**
	 * Deleting a store that does not exist does nothing: opening without create throws
	 * J2DM_RMSException, which the last catch ignores.
	 */
	public void deleteRegisterZone(String nomBase) throws J2DM_RMSException {
		try {
			openRegisterZone(nomBase, false);
			// MIDP will not delete a record store that is still open, so it is closed first.
			closeRegisterZone();
			RecordStore.deleteRecordStore(nomBase);
		} catch (RecordStoreNotFoundException e) {
			throw new J2DM_RMSException(J2DM_RMSException.ERROR_PROCESSING_FILE, nomBase);
		} catch (RecordStoreException e) {
			throw new J2DM_RMSException(J2DM_RMSException.UNIDENTIFIED_ERROR, nomBase);
		}
		catch(J2DM_RMSException e){
			/* si el register no existe no hago nada */
		}

	}
}
