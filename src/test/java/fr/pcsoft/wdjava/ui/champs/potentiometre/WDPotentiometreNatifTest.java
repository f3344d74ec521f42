/*
 * Checks that a slider runs its modification handler for a simulated finger drag but not for a
 * value set by code, and that its value stays within the upper bound, including when that bound is
 * lowered under it.
 */
package fr.pcsoft.wdjava.ui.champs.potentiometre;

import static org.junit.Assert.assertEquals;

import com.fendaza.sh_consulting_detective.StartCommand;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDEntier;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WDPotentiometreNatifTest
{
	@Test
	public void onlyAFingerRunsModificationAndTheValueStaysWithinTheBounds()
	{
		WDAppManager.setContext(RuntimeEnvironment.getApplication());
		List<Integer> vus = new ArrayList<Integer>();
		WDPotentiometreNatif potar = new WDPotentiometreNatif()
		{
			public void modification()
			{
				// Records the value the handler sees through the current-object context.
				vus.add(WDContexte.getMoiMeme().getInt());
			}
		};
		potar.setParamPotar(0, 100, 0, false);
		potar.activerEcouteurModification();
		potar.terminerInitialisation();
		potar.setBorneMax(new WDEntier(3048));
		// Set by code: if the handler ran here, vus would hold 2000 before 1524.
		potar.setValeur(2000);
		// A drag to 1524, half of 3048, must run the handler once.
		StartCommand.glisser(potar, 1524);
		assertEquals(List.of(1524), vus);
		assertEquals("1524", potar.getString());
		// 5000 is above the bound, so the value becomes 3048.
		potar.setValeur(5000);
		assertEquals(3048, potar.getInt());
		// Lowering the bound below the current 3048 pulls the value down to 1000.
		potar.setBorneMax(new WDEntier(1000));
		assertEquals(1000, potar.getInt());
	}
}
