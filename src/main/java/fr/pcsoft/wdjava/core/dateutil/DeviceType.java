/*
 * Fixed set of device models, each a constant passed to DeviceInfo.matchesDeviceType.
 */
package fr.pcsoft.wdjava.core.dateutil;

/**
 * Appareils reconnus par DeviceInfo.matchesDeviceType.
 */
public enum DeviceType
{
	LG_OPTIMUS_P760,
	LG_OPTIMUS_4X_HD,
	LG_OPTIMUS_4X_HD_32GB,
	LG_OPTIMUS_G,
	SAMSUNG_P7501,
	SAMSUNG_NOTE2
}
