/*
 * Registers EggEvents' static event handlers on the NeoForge game bus when the loader constructs
 * the mod with id breedandpreg.
 */
package com.example.examplemod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;

@Mod("breedandpreg")
public class ExampleMod {
    public static final Logger LOGGER = LoggerFactory.getLogger(ExampleMod.class);

    public ExampleMod() {
        NeoForge.EVENT_BUS.register(EggEvents.class);
    }
}
