/*
 * Checks device queries under Robolectric: the device name built from build properties, tablet
 * detection by screen qualifiers, storage sizes from registered file system stats, and the Play
 * services check, which fails here with code 1. DeviceInfo needs the application context, which is
 * set before each test.
 */
package fr.pcsoft.wdjava.core.dateutil;

import static org.junit.Assert.*;

import android.os.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowStatFs;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.errors.CodedException;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

	@Before
	public void contexte() {
		// DeviceInfo reaches Android through WDAppManager's context, so the context must be set
		// before any query.
		WDAppManager.setContext(RuntimeEnvironment.getApplication());
	}

	@Test
	public void nomEtTypeDeLAppareil() {
		ShadowBuild.setBrand("marque");
		ShadowBuild.setProduct("produit");
		ShadowBuild.setDevice("appareil");
		// Brand, product and device are joined in that order with no separator.
		assertEquals("marqueproduitappareil", DeviceInfo.getDeviceName());

		// A 360dp-wide screen counts as a phone and an 800dp-wide one as a tablet. The exact
		// threshold between them is not pinned down here.
		RuntimeEnvironment.setQualifiers("w360dp-h640dp-mdpi");
		assertFalse(DeviceInfo.isTablet());
		RuntimeEnvironment.setQualifiers("w800dp-h1280dp-mdpi");
		assertTrue(DeviceInfo.isTablet());
	}

	@Test
	public void stockage() throws Exception {
		// The counts are total, free and available blocks. getAvailableStorage reports the 30
		// available blocks, not the 40 free ones.
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 40, 30);
		assertEquals(100L * ShadowStatFs.BLOCK_SIZE, DeviceInfo.getTotalStorage());
		assertEquals(30L * ShadowStatFs.BLOCK_SIZE, DeviceInfo.getAvailableStorage());

		// The external directory must exist before its stats are read. getStorageBytes reads this
		// volume (50 and 10 blocks), not the data directory.
		Environment.getExternalStorageDirectory().mkdirs();
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 50, 20, 10);
		assertEquals(50L * ShadowStatFs.BLOCK_SIZE, DeviceInfo.getStorageBytes(DeviceInfo.STORAGE_TOTAL));
		assertEquals(10L * ShadowStatFs.BLOCK_SIZE, DeviceInfo.getStorageBytes(DeviceInfo.STORAGE_AVAILABLE));
	}

	@Test
	public void servicesPlaySansGoogle() {
		try {
			DeviceInfo.checkPlayServices();
			fail();
		} catch (CodedException e) {
			assertEquals(1, e.getCode());
		}
	}
}
