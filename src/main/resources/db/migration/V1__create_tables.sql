CREATE TABLE tasks (
    id SERIAL PRIMARY KEY,
    name VARCHAR(64) NOT NULL
);

CREATE TABLE employees (
    id SERIAL PRIMARY KEY,
    number INT NOT NULL UNIQUE,
    name VARCHAR(64) NOT NULL
);

CREATE TABLE boxes (
    id SERIAL PRIMARY KEY,
    number INT NOT NULL,
    task INT REFERENCES tasks (id)
);

CREATE TABLE logs (
    id SERIAL PRIMARY KEY,
    employee INT NOT NULL REFERENCES employees (id),
    box INT NOT NULL REFERENCES boxes (id)
);
