package fr.pcsoft.wdjava.ui.svg.path;

/**
 * Names of the attributes a node is given.
 */
enum PropertyKey
{
	x, y, dx, dy, width, height, rx, ry, cx, cy, r, x1, y1, x2, y2, gradientUnits, spreadMethod, href, fx, fy, path, pathLength, points
}
