/*
 * On the client only, registers the dual model predicates for the Linken Sphere item under the
 * name linken_sphere at start-up.
 */
package com.qualerix;

import com.evsatro.client.EvsaTroClient;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class LinkenClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        EvsaTroClient.registerDualModelPredicates(LinkenMod.LINKEN_SPHERE, "linken_sphere");
    }
}
